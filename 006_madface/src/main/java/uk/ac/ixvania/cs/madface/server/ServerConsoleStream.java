/*
 * Placed under the process-wide System.out and System.err, it sends each write either to the
 * server's console buffer or to the stream it replaced. It checks the server's console flag on
 * every write, so turning the "Use Console" preference on or off takes effect at once.
 */
package uk.ac.ixvania.cs.madface.server;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;

class ServerConsoleStream extends OutputStream {
	
	private final MadfaceServer server;
	private final PrintStream original_stream;
	
	public ServerConsoleStream(MadfaceServer server, PrintStream original_stream) {
		
		this.server = server;
		this.original_stream = original_stream;
	}

	@Override
	public void write(int b) throws IOException {
		
		if(server.useConsole()) {
			
			// The int is cast straight to a char, so a single byte outside ASCII becomes the
			// character with that code.
			server.getOutputBuffer().append((char)b);
			
		} else {
			
			original_stream.write(b);
		}
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		
		// Decoded as a whole, so the bytes of a character outside ASCII make one char.
		if(server.useConsole()) {
			
			server.getOutputBuffer().append(new String(b, off, len));
			
		} else {
			
			original_stream.write(b, off, len);
		}
	}
}
