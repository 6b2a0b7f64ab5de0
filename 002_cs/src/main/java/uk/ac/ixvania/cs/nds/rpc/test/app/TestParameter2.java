/*
 * Argument bundling a string, a flag, an int array and a nested TestParameter3.
 */
package uk.ac.ixvania.cs.nds.rpc.test.app;

public class TestParameter2 {

    private final String s;
    private final boolean b;
    private final int[] i;
    private final TestParameter3 t3;

    public TestParameter2(String s, boolean b, int[] i, TestParameter3 t3) {

        super();
        this.s = s;
        this.b = b;
        // The array is cloned on the way in and again in getI, so callers cannot change the stored
        // copy; t3 is kept as given.
        this.i = i == null ? null : i.clone();
        this.t3 = t3;
    }

    public String getS() {
        return s;
    }

    public boolean getB() {
        return b;
    }

    public int[] getI() {
        return i == null ? null : i.clone();
    }

    public TestParameter3 getT3() {
        return t3;
    }
}
