package uk.ac.ixvania.cs.nds.rpc.test.nostream;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * <p>The check-in test suite for the non-streaming package.</p>
 * <p>The tests included in this test suite are intended to be run whenever code
 * is checked in.</p>
 */
@RunWith( Suite.class )
@Suite.SuiteClasses( {} )
public class CheckInTests {
    
    /**
     * No implementation required.
     */
}
