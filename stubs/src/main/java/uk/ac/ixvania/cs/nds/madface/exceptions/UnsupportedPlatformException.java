/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface.exceptions;

public class UnsupportedPlatformException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnsupportedPlatformException(final String message) {
        super(message);
    }
}
