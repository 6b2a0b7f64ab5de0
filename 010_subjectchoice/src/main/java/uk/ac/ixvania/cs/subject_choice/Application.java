package uk.ac.ixvania.cs.subject_choice;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/*** This is the top level object holding the state of the application. */

public class Application {

    //
    // Constants
    //

    public static final int INTEREST_CODE_LENGTH = 3;
    private static final String ENCODING = StandardCharsets.UTF_8.name();
    private static final String PROSPECTS_JOBS_URL = "https://www.prospects.ac.uk/graduate-jobs-results";
    /**
     * The empty string is listed because splitting "Law, Politics" on commas and spaces yields an
     * empty token between them.
     */
    private static final List<String> STOP_WORDS = Arrays.asList("", "and");
    private static final Pattern SPACE_PATTERN = Pattern.compile(" ");
    static final Pattern COMMA_PATTERN = Pattern.compile(",");

    //
    // class variables
    //

    private final Results results;
    /**
     * Field initialisers run in textual order, so configuration already exists when FileHandler is
     * constructed on the line below.
     */
    private final Configuration configuration = new Configuration();
    private final Admin admin;
    private final FileHandler file_handler = new FileHandler(configuration);

    //
    // Constructor
    //

    public Application() throws IOException {
        // The field initialisers have already run here, so Results can reach configuration and the
        // file handler through this.
        results = new Results(this);
        admin = new Admin();
    }

    //
    // Public methods
    //

    public Configuration getConfiguration() {
        return configuration;
    }

    public Results getResults() {
        return results;
    }

    public Admin getAdmin() {
        return admin;
    }

    public FileHandler getFileHandler() {
        return file_handler;
    }

    /** @return a list of descriptions for each RIASEC code letter in the given String. */
    public List<String> getHollandCodeDescriptions(String interest_code) {
        List<String> descriptions = new ArrayList<>();
        Map<String, String> code_descriptions = configuration.getHollandCodeDescriptions();
        for (int i = 0; i < interest_code.length(); i++) {
            descriptions.add(code_descriptions.get(interest_code.substring(i, i + 1)));
        }
        return descriptions;
    }

    /**
     * Returns the principal subjects whose Holland codes in the JACS mapping include one of the ordered two-letter
     * combinations taken from the given three-letter interest code, grouped by subject area code.
     *
     * @param interest_code a String containing a RIASEC code
     * @return a map from subject area codes to the matching principal subject codes, stored in a List
     */
    public Map<String, List<String>> getRecommendationsForInterestCode(String interest_code) {

        // Get the three ordered two-letter combinations from the three-letter interest code.
        final List<String> two_letter_codes = getOrderedTwoLetterCodes(interest_code);

        // Subject areas keep the order in which they are first matched. Principal subjects are
        // de-duplicated because several of their Holland codes may match.
        final Map<String, List<String>> recommended_subjects = new LinkedHashMap<>();

        for (Map.Entry<String, List<String>> entry : configuration.getJACSPrincipalSubjectToHollandCodesMapping().entrySet()) {
            for (String code : entry.getValue()) {
                // Matching is on exact ordered strings, so "CA" in the mapping does not match
                // "AC".
                if (two_letter_codes.contains(code)) {
                    String principal_subject = entry.getKey();
                    String subject_area_code = getSubjectAreaCode(principal_subject);
                    if (!recommended_subjects.containsKey(subject_area_code)) {
                        recommended_subjects.put(subject_area_code, new ArrayList<>());
                    }
                    List<String> recommended_principal_subjects = recommended_subjects.get(subject_area_code);
                    if (!recommended_principal_subjects.contains(principal_subject)) {
                        recommended_principal_subjects.add(principal_subject);
                    }
                }
            }
        }
        return recommended_subjects;
    }

    /** Returns a link for the given JACS principal subject code which will bring up corresponding graduate jobs on Prospects.ac.uk. */
    public String getGenericCareersLink(String jacs_principal_subject_code) {
        String keywords_for_principal_subject = getURLEncodedKeywords(jacs_principal_subject_code);
        if (keywords_for_principal_subject == null) {
            return "no generic careers link found for " + jacs_principal_subject_code;
        }
        return "<a href = \"" + PROSPECTS_JOBS_URL + "?keyword=" + keywords_for_principal_subject + "\">" + "Job search on Prospects.ac.uk" + "</a>";
    }

    /** provides a list of any links to institution-specific subject web pages for a given subject code */
    public List<String> getSubjectLinks(String institution, String jacs_code) {
        return getSubjectLinks(institution, jacs_code, configuration);
    }

    /** @return the given input String without spaces or commas. */
    public static String compactString(String s) {
        return SPACE_PATTERN.matcher(COMMA_PATTERN.matcher(s).replaceAll("")).replaceAll("");
    }

    /////////////////////////////////////////////////////////////////////////
    //
    // Private methods
    //
    /////////////////////////////////////////////////////////////////////////

    private static boolean stopWord(String word) {
        return STOP_WORDS.contains(word);
    }

    /**
     * Every principal subject in the Holland code mapping must have an entry in the JACS codes
     * with at least two elements. Element 1 is the area code and element 0 is the name.
     */
    private String getSubjectAreaCode(String principal_subject) {
        return configuration.getJACSPrincipalSubjectCodes().get(principal_subject).get(1);
    }

    /**
     * Returns the three ordered two-letter sub-codes of the given three-letter code.
     * e.g:
     * given code: ACS
     * returned codes: AC, CS, AS
     *
     * @param three_letter_code a three letter RIASEC code as an input with no separators
     * @return a list of three possible sub-codes from the input with two letters
     */
    private static List<String> getOrderedTwoLetterCodes(String three_letter_code) {
        // Needs at least three characters and uses only the first three; for example "RIA" gives
        // RI, IA, RA.
        return Arrays.asList(three_letter_code.substring(0, 2), three_letter_code.substring(1, 3), three_letter_code.substring(0, 1) + three_letter_code.substring(2, 3));
    }

    /** returns a URL encoding of a principal subject's name as keywords for ready insertion into prospects.ac.uk search URL. */
    private String getURLEncodedKeywords(String jacs_code) {
        try {
            final List<String> principal_subject_code_details = configuration.getJACSPrincipalSubjectCodes().get(jacs_code);
            if (principal_subject_code_details == null) { // JACS code not recognised.
                return null;
            }
            final String principal_subject = principal_subject_code_details.get(0); // Gets the principal subject name, not the associated code.
            return URLEncoder.encode(clean(principal_subject), ENCODING);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the Java platform, so this path is not expected in
            // practice.
            throw new UnsupportedOperationException(e);
        }
    }

    private static String clean(String principal_subject) {
        StringBuilder builder = new StringBuilder();
        // For example, "Law, and Politics" becomes "Law Politics", which URL encoding then turns
        // into "Law+Politics". Only the lower-case "and" is dropped.
        for (String word : principal_subject.split("[, ]")) {
            if (!stopWord(word)) {
                if (builder.length() > 0) {
                    builder.append(" ");
                }
                builder.append(word);
            }
        }
        return builder.toString();
    }

    private static List<String> getSubjectLinks(String institution, String jacs_code, Configuration configuration) {
        // An unknown institution or JACS code yields a new empty list. Otherwise the configured
        // list itself is returned.
        final Map<String, List<String>> links = configuration.getSubjectLinks().get(institution);
        if (links == null) {
            return new ArrayList<>();
        }
        return links.containsKey(jacs_code) ? links.get(jacs_code) : new ArrayList<>();
    }
}
