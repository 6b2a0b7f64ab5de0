package uk.ac.ixvania.cs.madface;

public final class Main {
	
	private Main() { }
	
	/**
	 *  post-installation check: prints a confirmation message
	 */
	public static void main( String[] args ) {
		System.out.println("Installed successfully");
	}

}
