package uk.ac.ixvania.cs.nds.rpc.test.app;

import uk.ac.ixvania.cs.nds.rpc.RPCException;

/**
 * Operations with known results, used to check an RPC layer end to end. TestImpl gives the local
 * answers and TestProxy forwards each call to a remote node. Every method declares RPCException so
 * that a local object and a remote proxy can be used interchangeably. TestProxy sends each call
 * under a literal string equal to the method name, so renaming a method here does not rename the
 * remote call. TestException is the only checked application exception; the proxy rethrows it
 * unchanged rather than wrapping it. passByReference takes another ITest, and the proxy can only
 * send it when it is a TestProxy, because what travels is that proxy's node address.
 */
public interface ITest {

    /**
     * Empty method definition for speed testing.
     * 
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public void check() throws RPCException;

    /**
     * Simple integer test.
     * 
     * @param i
     *            the integer to be compared against three
     * @return true if the parameter is three, false otherwise
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public boolean equalToThree(int i) throws RPCException;

    /**
     * Simple boolean test.
     * 
     * @param b
     *            the boolean to be negated
     * @return the negation of the parameter
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public boolean not(boolean b) throws RPCException;

    /**
     * Simple substructure test.
     * 
     * @param t
     *            the substructure to be compared against an integer value
     * @return true if the parameter is equal to three, false otherwise
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public boolean xIsThree(TestParameter1 t) throws RPCException;

    /**
     * Simple string test.
     * 
     * @param s
     *            the string to be compared against the empty string
     * @return true is the parameter is the empty string, false otherwise
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public boolean isEmptyString(String s) throws RPCException;

    /**
     * Tests that two substructures are "equal" in turn, where equality is defined by a particular predicate over the fields of the two substructures.
     * 
     * @param t1
     *            the first substructure
     * @param t2
     *            the second substructure
     * @return true if they are equal, false otherwise
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public boolean xSameAsY(TestParameter1 t1, TestParameter2 t2) throws RPCException;

    /**
     * Tests is two arrays are exactly equal.
     * 
     * @param t1
     *            the first array
     * @param t2
     *            the second array
     * @return true if they are equal, false otherwise
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public boolean arraysEqual(TestParameter2 t1, TestParameter2 t2) throws RPCException;

    /**
     * Tests is each substructure of an array have the same value in their x field.
     * 
     * @param t
     *            the array of substructures
     * @return true is the values of their x fields are the same, false otherwise
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public boolean allElementsHaveSameX(TestParameter1[] t) throws RPCException;

    /**
     * Simple integer test.
     * 
     * @return an instantiation of the substructure with x set to three
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public TestParameter1 returnsWithX3() throws RPCException;

    /**
     * Simple return test.
     * 
     * @param s
     *            the string to be immediately returned
     * @return the string parameter
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public String returnsParam(String s) throws RPCException;

    /**
     * Simple array return test.
     * 
     * @return an array of length two where the first field is five and the second field is seven
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public TestParameter1[] returnsArrayLength2With5And7() throws RPCException;

    /**
     * Significant application exception test. This tests the propagation of local application exceptions to the other end of the network as opposed to the local result of remote errors e.g. connection failures
     * 
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     * @throws TestException
     *             a standard application exception thrown when the test is run
     */
    public void throwsApplicationException() throws RPCException, TestException;

    /**
     * Runtime exception test. This checks that a generic runtime exception is correctly passed through the RPC mechanism.
     * 
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public void throwsNullPointerException() throws RPCException;

    /**
     * Simple null return test.
     * 
     * @return NULL
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public TestParameter1 returnsNull() throws RPCException;

    /**
     * Significant substructure test. This tests whether substructures are correctly "pass by reference".
     * 
     * @param other
     *            the controlling interface for a different ITest implementation
     * @param i
     *            a value that can be passed to the equalToThree implementation
     * @return true when the remote (as opposed to local) reference to a remote node successfully checks whether the given integer is three or not
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public boolean passByReference(ITest other, int i) throws RPCException;

    /**
     * Simple return test.
     * 
     * @return the empty string
     * @throws RPCException
     *             a wrapper exception that could be an artifact of local or remote exceptions
     */
    public String returnsEmptyString() throws RPCException;

}
