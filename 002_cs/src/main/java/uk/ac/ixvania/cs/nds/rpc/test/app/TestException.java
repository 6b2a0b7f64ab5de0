/*
 * Checked application exception, thrown by TestImpl to test exception propagation across RPC.
 */
package uk.ac.ixvania.cs.nds.rpc.test.app;

public class TestException extends Exception {

    private static final long serialVersionUID = 5723551374218878490L;

    public TestException(String message) {

        super(message);

    }
}
