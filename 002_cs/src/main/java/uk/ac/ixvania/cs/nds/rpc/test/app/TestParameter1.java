/*
 * Immutable holder of one int x, used as an RPC test argument.
 */
package uk.ac.ixvania.cs.nds.rpc.test.app;

public class TestParameter1 {

    private final int x;

    public TestParameter1(int x) {
        this.x = x;
    }

    public int getX() {
        return x;
    }
}
