/*
 * Checks that HiscoScheme.get streams one HiscoClassification per data row, three here, with each
 * field taken from its own column, and that calling get again gives a new stream rather than an
 * exhausted one.
 */
package uk.ac.ixvania.cs.classification_schemes.hisco;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class HiscoSchemeTest {

    @Test
    public void streamsOneClassificationPerRowFromTheRightColumns() {

        HiscoScheme scheme = new HiscoScheme();
        List<HiscoClassification> classifications = scheme.get().collect(Collectors.toList());

        assertEquals(3, classifications.size());
        // The expected values belong to the third row streamed, so the order of rows matters to
        // this test.
        HiscoClassification steel_roller = classifications.get(2);
        assertEquals("micro", steel_roller.getUnit());
        assertEquals("7-22.10", steel_roller.getCode());
        assertEquals("Steel Roller", steel_roller.getName());
        assertEquals("7", steel_roller.getClass_number());
        assertEquals("Production", steel_roller.getClass_label());
        assertEquals("Shapes hot steel by passing it through rollers", steel_roller.getDescription());
        assertEquals(true, steel_roller.getCodePattern().matcher(steel_roller.getCode()).matches());

        // each call gives a fresh stream
        assertEquals(3, scheme.get().count());
    }
}
