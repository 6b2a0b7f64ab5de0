/*
 * Checks a loaded Configuration for degrees whose codes are not all known JACS detailed subject
 * codes. It walks each university's degrees and collects every offending degree as a "university:
 * degree" string.
 */
package uk.ac.ixvania.cs.subject_choice.analysis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import uk.ac.ixvania.cs.subject_choice.Configuration;

public final class ConfigurationAnalysis {

    private ConfigurationAnalysis() {
    }

    /**
     * @return "university: degree" for each degree naming a code that is not a JACS detailed subject code
     */
    public static List<String> getDegreesWithIllegalJACSCodes(final Configuration configuration) {

        final List<String> illegal = new ArrayList<>();
        for (final String university : configuration.getUniversities()) {
            for (final Map.Entry<String, List<String>> degree : configuration.getDegrees(university).entrySet()) {
                // containsAll passes a degree with an empty code list. A degree listing codes X
                // and Z where only X is known is reported once, not once per bad code.
                if (!configuration.getJACSDetailedSubjectCodes().keySet().containsAll(degree.getValue())) {
                    illegal.add(university + ": " + degree.getKey());
                }
            }
        }
        return illegal;
    }
}
