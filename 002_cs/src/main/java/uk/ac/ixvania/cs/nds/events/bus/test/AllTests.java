/*
 * JUnit suite that runs EventBusTest.
 */
package uk.ac.ixvania.cs.nds.events.bus.test;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

@RunWith(value = Suite.class)
@Suite.SuiteClasses(value = {
        EventBusTest.class
})
public class AllTests {

}
