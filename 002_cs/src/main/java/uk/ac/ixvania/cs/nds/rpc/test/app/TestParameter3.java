/*
 * Immutable holder of one int y, nested inside TestParameter2.
 */
package uk.ac.ixvania.cs.nds.rpc.test.app;

public class TestParameter3 {

    private final int y;

    public TestParameter3(int y) {
        this.y = y;
    }

    public int getY() {
        return y;
    }
}
