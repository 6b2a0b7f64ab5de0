package uk.ac.ixvania.cs.nds.util;

public final class ErrorHandling {

    private ErrorHandling() {
    }

    /**
     * Reports an error the program cannot go on after, and ends it.
     */
    public static void hardExceptionError(final Throwable error, final String message) {

        System.err.println(message + ": " + error);
        error.printStackTrace();
        System.exit(1);
    }
}
