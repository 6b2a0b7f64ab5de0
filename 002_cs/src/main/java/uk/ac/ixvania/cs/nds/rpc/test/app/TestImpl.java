/*
 * Local implementation of every ITest call, giving the answers that tests such as RPCTestThread
 * assert against. Each method depends only on its arguments and the static constants, with no
 * mutable fields, so one instance can be shared by many threads.
 */
package uk.ac.ixvania.cs.nds.rpc.test.app;

import uk.ac.ixvania.cs.nds.rpc.RPCException;

public class TestImpl implements ITest {

    private static final int THREE = 3;
    private static final int FIVE = 5;
    private static final int SEVEN = 7;

    public void check() throws RPCException {
        // do nothing
    }

    public boolean equalToThree(int i) throws RPCException {
        return i == THREE;
    }

    public boolean not(boolean b) throws RPCException {
        return !b;
    }

    public boolean xIsThree(TestParameter1 t) throws RPCException {
        return (t != null && t.getX() == THREE);
    }

    public boolean isEmptyString(String s) throws RPCException {
        // A null s raises NullPointerException; only a non-null empty string gives true.
        return s.equals("");
    }

    public boolean xSameAsY(TestParameter1 t1, TestParameter2 t2) throws RPCException {
        // Compares t1.x with t2.t3.y and gives false if any link is null; for example, x 3 with y
        // 3 gives true and with y 4 gives false.
        return (t1 != null && t2 != null && t2.getT3() != null && t1.getX() == t2.getT3().getY());
    }

    /**
     * Only the int arrays are compared; s, b and t3 are ignored.
     */
    public boolean arraysEqual(TestParameter2 t1, TestParameter2 t2) throws RPCException {

        if (t1 == null || t2 == null) {
            return false;
        }

        // Two null arrays count as equal and exactly one null array as unequal; otherwise lengths
        // and then elements must match, so {3, 7} against {3, 7} is true and {} against {3} fails
        // on length.
        if (t1.getI() == null && t2.getI() == null) {
            return true;
        }
        if (t1.getI() == null && t2.getI() != null) {
            return false;
        }
        if (t1.getI() != null && t2.getI() == null) {
            return false;
        }

        if (t1.getI().length != t2.getI().length) {
            return false;
        }

        for (int i = 0; i < t1.getI().length; i++) {
            if (t1.getI()[i] != t2.getI()[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * A null array is false and an empty array true; otherwise every element must be non-null and
     * share the first element's x, so [5, 5] is true and [5, null] is false.
     */
    public boolean allElementsHaveSameX(TestParameter1[] t) throws RPCException {

        if (t == null) {
            return false;
        }

        if (t.length == 0) {
            return true;
        }

        if (t[0] == null) {
            return false;
        }

        int first = t[0].getX();

        for (int i = 1; i < t.length; i++) {
            if (t[i] == null || t[i].getX() != first) {
                return false;
            }
        }

        return true;
    }

    public TestParameter1 returnsWithX3() throws RPCException {
        return new TestParameter1(THREE);
    }

    public String returnsParam(String s) throws RPCException {
        return s;
    }

    public TestParameter1[] returnsArrayLength2With5And7() throws RPCException {

        TestParameter1[] t = new TestParameter1[2];

        t[0] = new TestParameter1(FIVE);
        t[1] = new TestParameter1(SEVEN);

        return t;
    }

    public void throwsApplicationException() throws RPCException, TestException {
        throw new TestException("test message");
    }

    public void throwsNullPointerException() throws RPCException {
        throw new NullPointerException();
    }

    public TestParameter1 returnsNull() throws RPCException {
        return null;
    }

    public boolean passByReference(final ITest other, final int i) throws RPCException {
        // When other is a TestProxy, the check runs on the node it points to rather than locally.
        return other.equalToThree(i);
    }

    public String returnsEmptyString() throws RPCException {
        return "";
    }
}
