package uk.ac.ixvania.cs.nds.rpc.test.nostream;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/**
 * <p>The nightly test suite for the non-streaming package.</p>
 * <p>The tests included in this test suite are intended to be run every night.</p>
 */
@RunWith( Suite.class )
@Suite.SuiteClasses( { CheckInTests.class,
                 RPCTestNormalOperation.class,
                 RPCTestErrorHandling.class,
                 RPCTestNormalOperationSlow.class } )
public class NightlyTests {

    /**
     * No implementation required.
     */
}
