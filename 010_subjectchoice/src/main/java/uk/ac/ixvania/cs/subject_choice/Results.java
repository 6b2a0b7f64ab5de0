/*
 * Builds comma-separated results tables from stored questionnaire responses, with one row per
 * participant: pupils are grouped by school and students by university. For each recorded access
 * code that belongs to the requested institution and passes the reporting-period and no-response
 * filters, the responses are loaded through the file handler. They are tallied per Holland code
 * into like-to-total ratios, sorted high to low, and turned into a code of up to three letters,
 * percentage scores, two-letter permutations and an academic score. A pupil or student factory
 * then adds the group-specific fields and the recommendation flags. Each header method emits its
 * columns in the same order as its line method, both driven by the same configuration lists, so
 * the two must be changed together.
 */
package uk.ac.ixvania.cs.subject_choice;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Generates results tables for pupils and students.
 */

public class Results {

    /**
     * File names passed to the file handler to load the per-participant activity and occupation
     * answers that fill the trailing columns of the pupil table.
     */
    public static final String ACTIVITIES_FILE_NAME = "activities.csv";
    public static final String OCCUPATIONS_FILE_NAME = "occupations.csv";

    /**
     * Subject answers in user details are looked up under the current prefix first and under the
     * legacy prefix second; a legacy value of "not taken" counts as the subject not being taken.
     */
    private static final String LEGACY_SUBJECTS_PROPERTY_NAME_PREFIX = "grades_";
    private static final String LEGACY_SUBJECT_NOT_TAKEN = "not taken";
    private static final String SUBJECTS_PROPERTY_NAME_PREFIX = "subject_";
    /**
     * These are the values of the "Actual Degree Suggested" column in the student table.
     */
    private static final String ACTUAL_DEGREE_NOT_SUGGESTED = "N";
    private static final String ACTUAL_DEGREE_SUGGESTED = "Y";
    private static final String SUBJECTS_OTHER = "Other";
    /**
     * When the "degree" property holds this value, the degree title is read instead from the
     * property named by DEGREE_OTHER.
     */
    private static final String DEGREE_NOT_SELECTED = "not_selected";
    private static final String DEGREE_OTHER = "other_programme";
    /**
     * Stands in for the institution of access codes that the configuration does not map, so
     * comparing institutions never meets a null.
     */
    private static final String INSTITUTION_NONE = "NONE";
    private static final String SEPARATOR = ",";
    private static final String QUOTE = "\"";
    /**
     * Matches each double quote so that escapeQuotesForCSV can double it.
     */
    private static final Pattern QUOTE_PATTERN = Pattern.compile("\"");
    /**
     * Questions with this code feed only the academic score and are left out of the Holland code
     * tallies.
     */
    private static final String ACADEMIC_CODE = "Ac";
    /**
     * Marker added to a pupil's subject list when the no-subjects property is present;
     * encodeSchoolSubjects turns it into the "Subject Not Given" flag.
     */
    private static final String SUBJECT_NOT_TAKEN = "subject not taken";
    /**
     * The number of top-ranked codes kept for the interest code and for the "1st %", "2nd %" and
     * "3rd %" columns.
     */
    private static final int INTEREST_CODE_LENGTH = 3;

    /**
     * The configuration and file handler are fetched once from the application, and the helpers
     * below share them.
     */
    private final Application app;
    private final Configuration configuration;
    private final FileHandler file_handler;

    /**
     * Creates a results generator.
     *
     * @param app the application
     */
    public Results(final Application app) {
        // The application is kept as well, because some helpers still reach the configuration or
        // file handler through it.
        this.app = app;
        configuration = app.getConfiguration();
        file_handler = app.getFileHandler();
    }

    /**
     * Generates a sorted 3-letter Holland code from responses for the specified access code.
     * The letters for the code are sorted alphabetically.
     *
     * @param access_code the access code
     * @param no_response_weighting a weighting between 0% and 100% for no response
     * @return a 3-letter Holland code from responses to Holland code questions, null if no code
     */
    public String getSortedInterestCode(final String access_code, final int no_response_weighting) {
        // A null map means the responses could not be loaded, and that null is passed straight
        // back to the caller. Otherwise, top codes such as "SIA" come back as "AIS".
        Map<String, Double> popular_codes = getCodeRatios(access_code, no_response_weighting);
        return popular_codes != null ? sortString(concatenateMostPopularCodes(popular_codes)) : null;
    }

    /**
     * Generates a map from institution names to lists of participant results for pupils with response files recorded.
     * Only participants who submitted responses in the reporting period are included.
     * Only participants with no response rates not exceeding the specified percentage are included.
     *
     * @param reporting_period_start the start date for the reporting period
     * @param reporting_period_end   the end date for the reporting period
     * @param max_no_response_percentage   the maximum percentage of no responses allowed
     * @param no_response_weighting a weighting between 0% and 100% for no response
     */
    public Map<String, List<PupilResult>> getPupilResults(final LocalDate reporting_period_start, final LocalDate reporting_period_end, final int max_no_response_percentage, final int no_response_weighting) {

        // A HashMap is used, so the order in which schools are iterated is not defined; each
        // configured school gets an entry, which may be an empty list.
        final Map<String, List<PupilResult>> results = new HashMap<>();

        for (String school : configuration.getSchools()) {
            results.put(school, getPupilResults(school, reporting_period_start, reporting_period_end, max_no_response_percentage, no_response_weighting));
        }

        return results;
    }

    /**
     * Makes a header for a table of results from pupils for a specified school.
     *
     * @return a header for a table of results from pupils
     */
    public String getPupilResultsHeader(final String school) {

        final StringBuilder header = new StringBuilder();

        // The column order here must match getPupilResultLine: Id, Gender and Class, then one flag
        // column per higher subject, then the Other text and the not-given flag from
        // encodeSchoolSubjects, then one score per interest code.
        appendStrings(header, "Id", "Gender", "Class");

        for (String subject : configuration.getHigherSubjects()) {
            // Commas are stripped so that a subject name stays in one header cell, and ampersands
            // are escaped to match the escaping of the Other subject text.
            appendStrings(header, escapeAmpersandForHTML(sanitiseForExcel(subject)));
        }

        appendStrings(header, "Other", "Subject Not Given");
        appendStrings(header, Admin.INTEREST_CODES);
        // The 2-Codes column holds all six permutations, wrapped in quotes as one cell, so it
        // takes a single header entry.
        appendStrings(header, "3-Codes", "1st %", "2nd %", "3rd %", "Letter Score %", "2-Codes", "Ac%");
        // Subject area and principal subject headers come from the same configuration maps, in the
        // same iteration order as getRecommendationsForParticipant, so the 0/1 flags line up under
        // them.
        appendSubjectHeaders(header);
        appendStrings(header, "Comments");
        appendActivityHeaders(header);
        appendOccupationHeaders(header);

        final String header_string = header.toString();
        // appendStrings writes a separator after every item, so exactly one comma is left over at
        // the end.
        return header_string.substring(0, header_string.length() - 1); // Remove trailing comma.
    }

    /**
     * Generates a line in a table of results from pupils.
     *
     * @return a line in a table of results from pupils
     */
    public String getPupilResultLine(final PupilResult pupil_result) {

        final StringBuilder line = new StringBuilder();

        // Several of these arguments already hold more than one comma-separated value. The school
        // subjects fill the subject, Other and not-given columns; the all-scores string fills one
        // column per interest code; the most-popular string fills up to three columns; and the
        // recommendations fill one column per subject area and principal subject. The pupil row
        // has no no-response percentage, which matches the header.
        appendStrings(line,
                pupil_result.getAccessCode(),
                pupil_result.getGender(),
                pupil_result.getPupilClass(),
                encodeSchoolSubjects(pupil_result.getSchoolSubjects()),
                pupil_result.getAllScoresString(),
                pupil_result.getInterestCode(),
                pupil_result.getMostPopularScoresString(),
                String.valueOf(pupil_result.getAverageOfMostPopularScore()),
                pupil_result.getTwoCodePermutations(),
                String.valueOf(pupil_result.getAcademicScore()),
                pupil_result.getRecommendations(),
                escapeQuotesForCSV(pupil_result.getComments()),
                pupil_result.getActivityResponses(),
                pupil_result.getOccupationResponses());

        final String line_string = line.toString();
        return line_string.substring(0, line_string.length() - 1); // Remove trailing comma.
    }

    /**
     * Generates a map from university names to lists of participant results for students with response files recorded.
     * Only participants who submitted responses in the reporting period are included.
     * Only participants with no response rates not exceeding the specified percentage are included.
     *
     * @param reporting_period_start the start date for the reporting period
     * @param reporting_period_end   the end date for the reporting period
     * @param max_no_response_percentage   the maximum percentage of no responses allowed
     * @param no_response_weighting a weighting between 0% and 100% for no response
     */
    public Map<String, List<StudentResult>> getStudentResults(final LocalDate reporting_period_start, final LocalDate reporting_period_end, final int max_no_response_percentage, final int no_response_weighting) {

        // One entry is made per configured university in a HashMap, so iteration order is not
        // defined and universities with no qualifying participants map to empty lists.
        final Map<String, List<StudentResult>> results = new HashMap<>();

        for (String university : configuration.getUniversities()) {
            results.put(university, getStudentResults(university, reporting_period_start, reporting_period_end, max_no_response_percentage, no_response_weighting));
        }

        return results;
    }

    /**
     * Makes a header for a table of results from students.
     *
     * @return a header for a table of results from students
     */
    public String getStudentResultsHeader() {

        final StringBuilder header = new StringBuilder();

        appendStrings(header, "Id", "Gender", "Degree");
        appendStrings(header, Admin.INTEREST_CODES);
        // Students get two extra columns compared with pupils, "Actual Degree Suggested" and "% No
        // Response", and these sit before the subject flag columns, as in getStudentResultLine.
        appendStrings(header, "3-Codes", "1st %", "2nd %", "3rd %", "Letter Score %", "2-Codes", "Ac %", "Actual Degree Suggested", "% No Response");
        appendSubjectHeaders(header);
        // "Comments" is appended without appendStrings, so no trailing comma is produced and
        // nothing needs trimming, unlike the pupil header.
        header.append("Comments");

        return header.toString();
    }

    /**
     * Generates a line in a table of results from students.
     *
     * @return a line in a table of results from students
     */
    public static String getStudentResultLine(final StudentResult student_result) {

        // This method is static, unlike the pupil version, because nothing in a student row needs
        // the configuration; pupil rows need it to encode school subjects.
        final StringBuilder line = new StringBuilder();

        appendStrings(line,
                student_result.getAccessCode(),
                student_result.getGender(),
                QUOTE + student_result.getDegree() + QUOTE,
                student_result.getAllScoresString(),
                student_result.getInterestCode(),
                student_result.getMostPopularScoresString(),
                String.valueOf(student_result.getAverageOfMostPopularScore()),
                student_result.getTwoCodePermutations(),
                String.valueOf(student_result.getAcademicScore()),
                student_result.getDegreeSuggested(),
                String.valueOf(student_result.percentageOfNoResponses()),
                student_result.getRecommendations(),
                escapeQuotesForCSV(student_result.getComments())
        );

        final String line_string = line.toString();
        return line_string.substring(0, line_string.length() - 1); // Remove trailing comma.
    }

    /**
     * Sorts the letters of a string alphabetically.
     * @param s an unsorted string
     * @return a sorted version of the string
     */
    public static String sortString(final String s) {
        // A null input gives null, so a missing interest code passes through unchanged.
        if (s == null) {
            return null;
        }
        final char[] chars = s.toCharArray();
        // The sort is by char value, so "SIA" becomes "AIS", and any uppercase letters sort before
        // lowercase ones.
        Arrays.sort(chars);
        return String.valueOf(chars);
    }

    private Map<String, Double> getCodeRatios(final String access_code, final int no_response_weighting) {
        // An IOException is turned into null, which callers read as "no responses" and use to skip
        // the participant.
        try {
            final Map<Integer, QuestionResponse> responses = app.getFileHandler().loadResponses(access_code);
            return getCodeRatios(responses, no_response_weighting);
        } catch (IOException e) {
            return null;
        }
    }

    private Map<String, Double> getCodeRatios(final Map<Integer, QuestionResponse> responses, final int no_response_weighting) {

        final Map<String, Double> positive_counts = new HashMap<>();
        final Map<String, Double> negative_counts = new HashMap<>();

        // Seeding every configured code with zero first lets the accumulator add to existing
        // counts and guarantees a ratio for each code, even one with no questions answered.
        initialiseHollandCodeCounts(positive_counts, negative_counts);
        accumulateHollandCodeResponseCounts(responses, positive_counts, negative_counts, no_response_weighting);

        // The LinkedHashMap returned keeps the codes ordered from highest to lowest ratio;
        // concatenateMostPopularCodes and getMostPopularCodeScores depend on that iteration order.
        return mapReverseSortedByValues(getHollandCodePopularityRatios(positive_counts, negative_counts));
    }

    private Map<String, Double> getHollandCodePopularityRatios(final Map<String, Double> positive_counts, final Map<String, Double> negative_counts) {

        final Map<String, Double> ratios = new HashMap<>();

        for (final String Holland_code : configuration.getHollandCodeDescriptions().keySet()) {
            // Both lookups unbox, so they rely on initialiseHollandCodeCounts having seeded every
            // key of the Holland code descriptions.
            final double positive = positive_counts.get(Holland_code);
            final double negative = negative_counts.get(Holland_code);
            ratios.put(Holland_code, getRatioToTotal(positive, negative));
        }
        return ratios;
    }

    /**
     * Gives the share of the total held by main, and 0.0 when both values are zero, which avoids a
     * division by zero. For example, main 6 and alternative 4 give 0.6.
     */
    private static double getRatioToTotal(double main, double alternative) {
        double total = main + alternative;
        return total > 0 ? (main / total) : 0.0;
    }

    private static Map<String, Double> mapReverseSortedByValues(Map<String, Double> ratios) {

        // Entries are streamed in descending order of value into a LinkedHashMap that keeps that
        // order. The merge function is required by this toMap overload but is never called,
        // because the keys come from a map and are unique.
        return ratios.entrySet().stream()
                .sorted(Map.Entry.<String, Double> comparingByValue().reversed())
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue,
                        (e1, e2) -> e1, LinkedHashMap::new));
    }

    private void initialiseHollandCodeCounts(final Map<String, Double> positive_counts, final Map<String, Double> negative_counts) {
        for (String code : configuration.getHollandCodeDescriptions().keySet()) {
            positive_counts.put(code, 0.0);
            negative_counts.put(code, 0.0);
        }
    }

    private void accumulateHollandCodeResponseCounts(final Map<Integer, QuestionResponse> responses, final Map<String, Double> positive_counts, final Map<String, Double> negative_counts, final int no_response_weighting) {

        for (Map.Entry<Integer, QuestionResponse> entry : responses.entrySet()) {

            // Each question number in the responses must exist in the configuration, and its code,
            // unless it is academic, must be one of the seeded Holland codes; otherwise the map
            // lookups below fail.
            final int question_number = entry.getKey();
            final Question question = configuration.getQuestion(question_number);
            final String code = question.getCode();

            if (!code.equals(ACADEMIC_CODE)) {

                final QuestionResponse response = entry.getValue();
                switch (response) {
                    case LIKE -> positive_counts.put(code, positive_counts.get(code) + 1.0);
                    case DONT_LIKE -> negative_counts.put(code, negative_counts.get(code) + 1.0);
                    // Anything other than LIKE or DONT_LIKE counts as a partial dislike scaled by
                    // the weighting. With 6 likes, 3 dislikes, 2 non-responses and a weighting of
                    // 50, the negative count is 3 + 2 × 0.5 = 4, so the ratio is 6 / 10 = 0.6. A
                    // weighting of 0 ignores non-responses.
                    default -> negative_counts.put(code, negative_counts.get(code) + no_response_weighting / 100.0);
                }
            }
        }
    }

    /**
     * Extracts the most popular codes in order of popularity and concatenates them into a single string.
     */
    private static String concatenateMostPopularCodes(final Map<String, Double> code_ratios) {

        // Only the first three entries are examined, and those with a zero ratio are left out.
        // Because the map is sorted high to low, any zero entries come last, so ratios of 0.8, 0.5
        // and 0.0 give a two-letter code such as "RI", and all zeros give "".
        final List<String> codes = new ArrayList<>();
        int count = 0;

        for (Map.Entry<String, Double> entry : code_ratios.entrySet()) {

            if (entry.getValue() > 0.0) {
                codes.add(entry.getKey());
            }
            // The counter advances even for skipped zero entries, so at most three entries are
            // ever examined.
            if (++count == INTEREST_CODE_LENGTH) { // Take only the first three codes.
                break;
            }
        }
        return codes.stream().reduce("", String::concat);
    }

    private List<PupilResult> getPupilResults (final String institution, final LocalDate reporting_period_start, final LocalDate reporting_period_end, final int max_no_response_percentage, final int no_response_weighting) {

        // The factory builds only PupilResult objects, which is why this cast holds for every
        // element.
        return getParticipantResults(institution, reporting_period_start, reporting_period_end, max_no_response_percentage, no_response_weighting, new PupilResultFactory())
                .stream().map(result -> (PupilResult) result)
                .collect(Collectors.toList());
    }

    private List<StudentResult> getStudentResults (final String institution, final LocalDate reporting_period_start, final LocalDate reporting_period_end, final int max_no_response_percentage, final int no_response_weighting) {

        return getParticipantResults(institution, reporting_period_start, reporting_period_end, max_no_response_percentage, no_response_weighting, new StudentResultFactory())
                .stream().map(result -> (StudentResult) result)
                .collect(Collectors.toList());
    }

    private List<ParticipantResult> getParticipantResults(final String institution, final LocalDate reporting_period_start, final LocalDate reporting_period_end, final int max_no_response_percentage, final int no_response_weighting, final ParticipantResultFactory factory) {

        // The date filter is listed before the no-response filter, and combineFilters stops at the
        // first rejection, so responses are loaded for the no-response check only for participants
        // inside the period.
        return getParticipantResults(institution, no_response_weighting, factory,
                makeDateFilter(reporting_period_start, reporting_period_end),
                makeNoResponseFilter(max_no_response_percentage));
    }

    /**
     * Sift through recorded responses to produce a list of participant results.
     * Only participants for which filters return true are added to the list.
     */
    private List<ParticipantResult> getParticipantResults(final String institution, final int no_response_weighting, final ParticipantResultFactory factory, final ParticipantResultFilter ... filters) {

        List<ParticipantResult> results = new ArrayList<>();

        for (String access_code : file_handler.getRecordedAccessCodes()) {

            try {
                // The && order means transient codes and codes from other institutions are
                // rejected before any user details or responses are read for the filters.
                if (!configuration.isTransientCode(access_code) && getInstitution(access_code).equals(institution) && combineFilters(access_code, filters)) {

                    Map<String, Double> code_ratios = getCodeRatios(access_code, no_response_weighting);

                    if (code_ratios == null) {
                        continue; // Skip this participant if no responses found.
                    }

                    String gender = file_handler.getGender(access_code);
                    String interest_code = concatenateMostPopularCodes(code_ratios);

                    List<Double> all_code_scores = getAllCodeScores(code_ratios);
                    String all_scores_string = formatDoublesAsPercentages(all_code_scores);

                    List<Double> most_popular_code_scores = getMostPopularCodeScores(code_ratios);
                    String most_popular_scores_string = formatDoublesAsPercentages(most_popular_code_scores);

                    // The average is taken over the top three ratios, including any zero ones that
                    // were left out of the interest code. For example, ratios of 0.8, 0.5 and 0.2
                    // average 0.5, which becomes 50.
                    int average_of_most_popular_scores = toPercentage(getAverageCodeScore(most_popular_code_scores));

                    String two_code_permutations = getAllTwoLetterCodes(interest_code);

                    // The academic score and the no-response proportion each reload the responses
                    // on their own, and fall back to 0.0 when loading fails.
                    int academic_score = toPercentage(getAcademicScore(access_code));
                    int percentage_of_no_responses = toPercentage(getProportionOfNoResponses(access_code));

                    String comments = file_handler.loadUserComments(access_code);

                    String activity_responses = getActivityResponses(access_code);
                    String occupation_responses = getOccupationResponses(access_code);

                    // An IOException thrown inside the factory, for example while loading
                    // recommendations, reaches the catch below and drops this participant, while
                    // other participants are still processed.
                    results.add(factory.makeParticipantResult(access_code, gender, interest_code, all_scores_string, most_popular_scores_string,
                            average_of_most_popular_scores, two_code_permutations, academic_score, percentage_of_no_responses, comments,
                            activity_responses, occupation_responses));
                }
            } catch (IOException error) {
                // The participant is left out of the results.
                error.printStackTrace();
            }
        }

        return results;
    }

    private String getActivityResponses(final String access_code) {
        return getResponses(access_code, ACTIVITIES_FILE_NAME);
    }

    private String getOccupationResponses(final String access_code) {
        return getResponses(access_code, OCCUPATIONS_FILE_NAME);
    }

    private String getResponses(final String access_code, final String file_name) {
        try {
            // The order of the values follows the key iteration of the map that the file handler
            // returns, and the activity and occupation headers assume one value per configured
            // question.
            Map<Integer, QuestionResponse> file_responses = file_handler.loadResponses(access_code, file_name);
            StringBuilder responses = new StringBuilder();
            for (int question_number : file_responses.keySet()) {
                QuestionResponse response = file_responses.get(question_number);
                appendStrings(responses, response.toString());
            }
            String responses_string = responses.toString();
            // An empty or unreadable file gives an empty string, so the row gains no columns from
            // it.
            if (responses_string.isEmpty()) {
                return "";
            }
            return responses_string.substring(0, responses_string.length() - 1); // Remove comma.
        } catch (IOException error) {
            return ""; // No responses found.
        }
    }
    
    private static void appendStrings(final StringBuilder builder, final String ... strings) {
        // A separator follows every item, including the last one, so callers building a complete
        // row must trim the final comma.
        for (String s : strings) {
            builder.append(s);
            builder.append(SEPARATOR);
        }
    }

    // The principal subject code is made of the first two characters of the code for each detailed subject.
    private static String JACSDetailedSubjectToPrincipalSubjectCode(final String detailed_subject_code) {
        // For example, "F310" gives "F3". The code must be at least two characters long, or
        // substring throws.
        return detailed_subject_code.substring(0, 2);
    }

    private String getInstitution(final String access_code) {

        final String institution = configuration.getInstitution(access_code);
        // Unmapped access codes are grouped under "NONE", so they are reported only when "NONE" is
        // the institution requested.
        return institution != null ? institution : INSTITUTION_NONE;
    }
    
    private static List<Double> getAllCodeScores(final Map<String, Double> code_ratios) {
        List<Double> scores = new ArrayList<>();
        // Scores are taken in the order of Admin.INTEREST_CODES, which is the order of the
        // matching header columns, not in ranked order.
        for (String code : Admin.INTEREST_CODES) {
            scores.add(code_ratios.get(code));
        }
        return scores;
    }

    private double getAcademicScore(final String access_code) {

        try {
            final Map<Integer, QuestionResponse> responses = file_handler.loadResponses(access_code);
            return getAcademicCodeRatio(responses);
        } catch (IOException e) {
            return 0.0;
        }
    }

    /**
     * Only questions with the academic code count, and, unlike the Holland tallies, non-responses
     * are ignored entirely. Three likes and one dislike give 3 / 4 = 0.75, shown as 75; no
     * answered academic questions give 0.0.
     */
    private double getAcademicCodeRatio(final Map<Integer, QuestionResponse> responses) {
        
        int positive_count = 0, negative_count = 0;
        
        for (Map.Entry<Integer, QuestionResponse> entry : responses.entrySet()) {

            final int question_number = entry.getKey();
            final Question question = configuration.getQuestion(question_number);
            final String code = question.getCode();

            if (code.equals(ACADEMIC_CODE)) {
                final QuestionResponse response = entry.getValue();
                if (response.equals(QuestionResponse.LIKE)) {
                    positive_count++;
                }
                if (response.equals(QuestionResponse.DONT_LIKE)) {
                    negative_count++;
                }
            }
        }
        return getRatioToTotal(positive_count, negative_count);
    }

    private static double getAverageCodeScore(final List<Double> scores) {
        double total = 0.0;
        for (double score : scores) {
            total += score;
        }
        // Dividing by the list size gives the mean of however many top scores there were, normally
        // three.
        return total / scores.size();
    }

    private static int toPercentage(final double d) {
        // The value is rounded to the nearest whole percent in float arithmetic. For example,
        // 0.6667 gives 66.67, which rounds to 67, and 0.125 gives 12.5, which rounds to 13.
        return Math.round((float)d * 100.0f);
    }
    
    private static List<Double> getMostPopularCodeScores(final Map<String, Double> code_ratios) {
        
        List<Double> scores = new ArrayList<>();

        int count = 0;

        // The first three ratios are taken in ranked order, zeros included, to fill the "1st %",
        // "2nd %" and "3rd %" columns.
        for (final Map.Entry<String, Double> entry : code_ratios.entrySet()) {
            scores.add(entry.getValue());
            if (++count == INTEREST_CODE_LENGTH) { // Take only the first three codes.
                break;
            }
        }
        return scores;
    }

    private static String getAllTwoLetterCodes(final String three_letter_code) {

        // Codes shorter than three letters are returned as a single quoted cell, for example "RI"
        // gives "\"RI\"", with no permutations.
        if (three_letter_code.length() < INTEREST_CODE_LENGTH) {
            return QUOTE + three_letter_code + QUOTE;
        }

        final char[] chars = three_letter_code.toCharArray();
        Arrays.sort(chars);
        
        // The expression starts with the QUOTE string, so each char is joined as text rather than
        // added as a number. "SRI" is sorted to "IRS" and gives "\"IR,RI,IS,SI,RS,SR\"", one
        // quoted cell holding all six ordered pairs.
        return QUOTE +
                chars[0] + chars[1] + SEPARATOR +
                chars[1] + chars[0] + SEPARATOR +
                chars[0] + chars[2] + SEPARATOR +
                chars[2] + chars[0] + SEPARATOR +
                chars[1] + chars[2] + SEPARATOR +
                chars[2] + chars[1] +
                QUOTE;
    }

    private double getProportionOfNoResponses(final String access_code) {
        try {
            final Map<Integer, QuestionResponse> responses = file_handler.loadResponses(access_code);
            return getProportionOfNoResponses(responses);
        } catch (IOException e) {
            return 0.0;
        }
    }

    /**
     * Every response other than LIKE or DONT_LIKE counts as a non-response. For example, 36
     * answers and 4 non-responses give 4 / 40 = 0.1, which is 10%; an empty map gives 0.0.
     */
    private static double getProportionOfNoResponses(final Map<Integer, QuestionResponse> responses) {

        int response_count = 0;
        int no_response_count = 0;

        for (Map.Entry<Integer, QuestionResponse> entry : responses.entrySet()) {

            final QuestionResponse response = entry.getValue();
            if (response == QuestionResponse.LIKE || response == QuestionResponse.DONT_LIKE) {
                response_count++;
            } else {
                no_response_count++;
            }
        }
        return getRatioToTotal(no_response_count, response_count);
    }

    /**
     * Filters are tried in the order given and the check stops at the first that rejects, so later
     * filters are never called for a rejected participant.
     */
    private static boolean combineFilters(final String access_code, final ParticipantResultFilter ... filters) {
        for (final ParticipantResultFilter filter : filters) {
            if (!filter.includeParticipant(access_code)) {
                return false;
            }
        }
        return true;
    }

    private static String formatDoublesAsPercentages(final List<Double> code_scores) {
        final StringBuilder scores_string = new StringBuilder();
        for (double score : code_scores) {
            // A separator goes only between values, so there is no trailing comma. For example,
            // 0.6 and 0.25 give "60,25", and each value fills its own CSV column.
            if (scores_string.length() > 0) {
                scores_string.append(SEPARATOR);
            }
            scores_string.append(toPercentage(score));
        }
        return scores_string.toString();
    }

    /**
     * An inner class, so that it can call the outer class's per-participant lookups. It adds the
     * pupil's class, school subjects and recommendation flags to the common fields.
     */
    private class PupilResultFactory implements ParticipantResultFactory {
        public ParticipantResult makeParticipantResult(final String access_code, final String gender, final String interest_code, final String all_scores_string, final String most_popular_scores_string,
                                                       final int average_of_most_popular_scores, final String two_code_permutations, final int academic_score, final int percentage_of_no_responses,
                                                       final String comments, final String activity_responses, final String occupation_responses) throws IOException {
            String pupil_class = getPupilClass(access_code);
            List<String> school_subjects = getSchoolSubjects(access_code);
            String recommendations = getRecommendationsForParticipant(access_code);
            return new PupilResult(access_code, gender, pupil_class, school_subjects, interest_code,
                    all_scores_string, most_popular_scores_string, average_of_most_popular_scores, two_code_permutations,
                    academic_score, percentage_of_no_responses, recommendations, comments, activity_responses, occupation_responses);
        }
    }

    /**
     * Adds the degree title, the Y/N flag for whether that degree was suggested, and the
     * recommendation flags to the common student fields.
     */
    private class StudentResultFactory implements ParticipantResultFactory {
        public ParticipantResult makeParticipantResult(final String access_code, final String gender, final String interest_code, final String all_scores_string, final String most_popular_scores_string,
                                                       final int average_of_most_popular_scores, final String two_code_permutations, final int academic_score, final int percentage_of_no_responses,
                                                       final String comments, final String activity_responses, final String occupation_responses) throws IOException {
            String degree = getDegree(access_code);
            String degree_suggested = actualDegreeSuggested(access_code);
            String recommendations = getRecommendationsForParticipant(access_code);
            return new StudentResult(access_code, gender, degree, interest_code,
                    all_scores_string, most_popular_scores_string, average_of_most_popular_scores, two_code_permutations,
                    academic_score, percentage_of_no_responses, degree_suggested, recommendations, comments, activity_responses, occupation_responses);
        }
    }

    // Returns the selected degree, or the other programme entered if no degree was selected.
    private String getDegree(final String access_code) {

        Properties properties = file_handler.loadUserDetails(access_code);

        if (properties == null) {
            return null;
        }

        String degree = properties.getProperty("degree");

        // The value DEGREE_NOT_SELECTED means the participant chose "other", so the free-text
        // programme name is returned instead of the degree title.
        if (!degree.equals(DEGREE_NOT_SELECTED)) { // Degree selected.
            return degree;
        } else { // "Other" selected.
            return properties.getProperty(DEGREE_OTHER);
        }
    }

    private String actualDegreeSuggested(final String access_code) {

        String actual_degree = getDegree(access_code);

        List<String> recommended_principal_subjects;

        try {
            // If the recommendations cannot be loaded, the degree counts as not suggested instead
            // of failing the whole row.
            recommended_principal_subjects = file_handler.loadRecommendations(access_code);
        } catch (IOException error) {
            return ACTUAL_DEGREE_NOT_SUGGESTED;
        }

        List<String> matching_subjects = getPrincipalSubjectCodesForDegree(access_code, actual_degree);

        // The flag is "Y" as soon as any principal subject of the participant's degree appears
        // among the recommended principal subjects. A degree title that is not in the
        // institution's degree map gives an empty list, and so "N".
        for (String matching_subject : matching_subjects) {
            if (recommended_principal_subjects.contains(matching_subject)) {
                return ACTUAL_DEGREE_SUGGESTED;
            }
        }
        return ACTUAL_DEGREE_NOT_SUGGESTED;
    }

    private List<String> getPrincipalSubjectCodesForDegree(final String access_code, final String degree_title) {

        List<String> principal_subject_codes = new ArrayList<>();

        // Degrees are looked up per institution, so the same title can map to different detailed
        // subject codes at different universities.
        Map<String, List<String>> degrees = configuration.getDegrees(getInstitution(access_code));
        List<String> detailed_subject_codes = degrees.get(degree_title);

        if (detailed_subject_codes != null) {
            for (String detailed_subject_code : detailed_subject_codes) {
                principal_subject_codes.add(Results.JACSDetailedSubjectToPrincipalSubjectCode(detailed_subject_code));
            }
        }
        return principal_subject_codes;
    }

    // Returns a comma-separated list of ones and zeros marking recommended subject areas and principal subjects.
    private String getRecommendationsForParticipant(final String access_code) throws IOException {

        // This is loaded before the user details are checked, so an IOException here reaches the
        // factory and the participant is dropped.
        List<String> recommended_principal_subjects = file_handler.loadRecommendations(access_code);

        Properties properties = app.getFileHandler().loadUserDetails(access_code);

        if (properties == null) {
            return null;
        }

        // Determine subject areas.
        Set<String> recommended_subject_areas = new HashSet<>();

        for (String JACS_principal_subject_code : recommended_principal_subjects) {
            // Each recommended principal code must be a key of the configured principal subject
            // map; the element at index 1 of its list is read as its subject area code.
            recommended_subject_areas.add(configuration.getJACSPrincipalSubjectCodes().get(JACS_principal_subject_code).get(1));
        }

        // Add recommendations for subject areas and then for principal subjects (courses) as ones ("1") and zeroes ("0").
        StringBuilder result = new StringBuilder();

        // The flag order is the key order of the configuration maps, the same order
        // appendSubjectHeaders uses. For example, with areas A and B, principal subjects A1, B2
        // and B3, and recommendation B2, the result is "0,1,0,1,0".
        for (String JACS_subject_area_code : configuration.getJACSSubjectAreaCodes().keySet()) {
            if (result.length() > 0) {
                result.append(SEPARATOR);
            }
            result.append(recommended_subject_areas.contains(JACS_subject_area_code) ? "1" : "0");
        }

        for (String JACS_principal_subject_code : configuration.getJACSPrincipalSubjectCodes().keySet()) {
            // A separator is always written before each principal subject flag, which relies on at
            // least one subject area flag having been written first.
            result.append(SEPARATOR);
            result.append(recommended_principal_subjects.contains(JACS_principal_subject_code) ? "1" : "0");
        }
        return result.toString();
    }

    private ParticipantResultFilter makeDateFilter(final LocalDate reporting_period_start, final LocalDate reporting_period_end) {
        // The filters are lambdas over the single-method interface, so the period bounds and
        // threshold are captured once and reused for every access code.
        return access_code -> inReportingPeriod(access_code, reporting_period_start, reporting_period_end);
    }

    private ParticipantResultFilter makeNoResponseFilter(final int max_no_response_percentage) {
        return access_code -> acceptableNoResponsePercentage(access_code, max_no_response_percentage);
    }

    private boolean inReportingPeriod(final String access_code, final LocalDate reporting_period_start, final LocalDate reporting_period_end) {

        LocalDate timestamp = getTimestamp(access_code);
        // Both bounds are exclusive, so a submission dated exactly on the start or end date is
        // left out.
        return timestamp.isAfter(reporting_period_start) && timestamp.isBefore(reporting_period_end);
    }

    private boolean acceptableNoResponsePercentage(final String access_code, final int max_no_response_percentage) {
        // The comparison is inclusive: with a maximum of 10, a participant at exactly 10% is kept.
        return toPercentage(getProportionOfNoResponses(access_code)) <= max_no_response_percentage;
    }

    private LocalDate getTimestamp(final String access_code) {

        final Properties properties = file_handler.loadUserDetails(access_code);

        if (properties == null) {
            // Participants with no details or no timestamp are given the earliest possible date,
            // and so they pass the date filter only if that date falls inside the period.
            return Admin.EARLIEST_POSSIBLE_TIMESTAMP;
        }

        final String timestamp_string = properties.getProperty("timestamp");

        return timestamp_string == null ? Admin.EARLIEST_POSSIBLE_TIMESTAMP : LocalDate.parse(timestamp_string, Admin.DATE_TIME_FORMATTER);
    }

    private String getPupilClass(final String access_code) {

        final Properties properties = file_handler.loadUserDetails(access_code);

        if (properties == null) {
            return null;
        }
        // Returns "N" when the class property is absent, and null when no user details exist.
        return properties.getProperty("class", "N");
    }

    private List<String> getSchoolSubjects(final String access_code) {

        final Properties properties = file_handler.loadUserDetails(access_code);

        if (properties == null) {
            return null;
        }

        final List<String> school_subjects = new ArrayList<>();

        // Add general subjects found in user details.
        for (String subject : configuration.getGenericSubjects()) {
            // The subject name passed through Application.compactString forms the property key
            // suffix that is looked up.
            if (schoolSubjectTaken(Application.compactString(subject), properties)) {
                school_subjects.add(subject);
            }
        }

        // Add other subjects found in user details.
        for (Map.Entry<String, List<String>> entry : configuration.getOtherSubjects().entrySet()) {
            final String subject = entry.getKey();
            final List<String> aliases = entry.getValue();
            if (otherSchoolSubjectTaken(subject, aliases, properties)) {
                school_subjects.add(subject);
            }
        }

        // Sorting happens before the marker and the Other text are appended, so those two always
        // stay at the end of the list.
        Collections.sort(school_subjects);

        if (properties.getProperty(SUBJECTS_PROPERTY_NAME_PREFIX + "n") != null) { // No subjects added.
            school_subjects.add(SUBJECT_NOT_TAKEN);
        }

        // Add "Other" separately.
        school_subjects.add(escapeAmpersandForHTML(escapeQuotesForCSV(Objects.toString(getSchoolSubjectTaken(SUBJECTS_OTHER, properties), ""))));

        return school_subjects;
    }

    private static boolean schoolSubjectTaken(final String subject, final Properties properties) {

        final String subject_taken_response = getSchoolSubjectTaken(subject, properties);

        // An answer counts as taken when it is present and is not the legacy "not taken" value.
        return subject_taken_response != null && !subject_taken_response.equals(LEGACY_SUBJECT_NOT_TAKEN); // Needed for old data.
    }

    // Checks whether provided subject or aliases occur in the string of other subjects, ignoring case.
    private static boolean otherSchoolSubjectTaken(final String subject, final List<String> aliases, final Properties properties) {

        // Only the current-prefix Other property is searched here, whereas the Other text column
        // also falls back to the legacy prefix.
        String other_subjects = properties.getProperty(SUBJECTS_PROPERTY_NAME_PREFIX + SUBJECTS_OTHER);

        if(other_subjects == null) {
            return false;
        }

        // The aliases are copied so that adding the subject name does not change the list held by
        // the configuration.
        List<String> copy_of_list = new ArrayList<>(aliases);
        copy_of_list.add(subject);
        for (String alias : copy_of_list) {

            // Both sides are lowercased and then compacted in the same way, and the test is a
            // substring test, so an alias matches anywhere inside the free text.
            if (canonicalise(other_subjects).contains(canonicalise(alias))) {
                return true;
            }
        }

        return false;
    }

    private static String canonicalise(final String s) {
        return Application.compactString(s.toLowerCase());
    }

    /**
     * Checks both current and legacy user details for subject taken.
     * @param subject the subject
     * @param properties the properties
     * @return the subject taken
     */
    private static String getSchoolSubjectTaken(final String subject, final Properties properties) {
        // The current prefix takes priority; the legacy prefix is consulted only when the current
        // property is absent.
        String subject_taken_response = properties.getProperty(SUBJECTS_PROPERTY_NAME_PREFIX + subject);
        if (subject_taken_response != null) {
            return subject_taken_response;
        }
        return properties.getProperty(LEGACY_SUBJECTS_PROPERTY_NAME_PREFIX + subject);
    }

    // Prevent commas in text we are sending to Excel.
    private static String sanitiseForExcel(final String interest) {
        // A comma in a subject name would otherwise split its header cell into two columns and
        // shift every later column.
        return Application.COMMA_PATTERN.matcher(interest).replaceAll("");
    }

    private static String escapeAmpersandForHTML(String s) {
        // Ampersands are the only characters escaped.
        return s.replaceAll("&", "&amp;");
    }

    private void appendSubjectHeaders(final StringBuilder header) {

        // These loops produce one column per flag that getRecommendationsForParticipant writes, in
        // the same order.
        for (String JACS_subject_area_code : configuration.getJACSSubjectAreaCodes().keySet()) {
            appendStrings(header, "Subject Area " + JACS_subject_area_code);
        }

        for (String JACS_principal_subject_code : configuration.getJACSPrincipalSubjectCodes().keySet()) {
            appendStrings(header, "Principal Subject " + JACS_principal_subject_code);
        }
    }

    private void appendActivityHeaders(final StringBuilder header) {

        int number_of_activities = configuration.getActivities().size();

        // The columns are numbered from 1 up to the number of configured activities, one for each
        // value in a participant's activity responses.
        for (int i = 1; i <= number_of_activities; i++) {
            appendStrings(header, "Activity Q" + i);
        }
    }

    private void appendOccupationHeaders(final StringBuilder header) {

        int number_of_occupations = configuration.getOccupations().size();

        for (int i = 1; i <= number_of_occupations; i++) {
            appendStrings(header, "Occupation Q" + i);
        }
    }

    /*
    Combines the list of possible subjects with a flag indicating which subjects are actually present,
    followed by the text of any 'Other' subject and a flag indicating whether SUBJECT_NOT_TAKEN is present.
    */
    private String encodeSchoolSubjects(List<String> subjects) {

        StringBuilder school_subjects = new StringBuilder();

        // One 0/1 flag is written per configured higher subject, using exact string matches
        // against the pupil's list, so only subjects whose names match a higher subject exactly
        // are flagged.
        for (String possible_subject : app.getConfiguration().getHigherSubjects()) {
            school_subjects.append(subjects.contains(possible_subject) ? "1" : "0");
            school_subjects.append(SEPARATOR);
        }
        // The list must not be empty; getSchoolSubjects always ends it with the Other text.
        school_subjects.append(subjects.get(subjects.size() - 1)); // The last item there will be the text of any 'Other' subject.
        school_subjects.append(SEPARATOR);
        // This flag goes last, under the "Subject Not Given" header.
        school_subjects.append(subjects.contains(SUBJECT_NOT_TAKEN) ? "1" : "0");

        return school_subjects.toString();
    }

    // Escapes quotes and surrounds with quotes so that commas do not impact CSV format.
    private static String escapeQuotesForCSV(String comments) {
        // Each quote is doubled and the whole text is wrapped in quotes, so a comment such as say
        // "hi", ok becomes one cell: "say ""hi"", ok".
        return "\"" + QUOTE_PATTERN.matcher(comments).replaceAll("\"\"") + "\"";
    }

    private interface ParticipantResultFilter {
        /**
         * Returns true to keep the participant with this access code.
         */
        boolean includeParticipant(String access_code);
    }

    private interface ParticipantResultFactory {
        /**
         * Receives the fields shared by pupils and students, already computed; each implementation
         * adds its own fields. It may throw IOException, which drops the participant.
         */
        ParticipantResult makeParticipantResult(String access_code, String gender, String interest_code, String all_scores_string,
                                                String most_popular_scores_string, int average_of_most_popular_scores, String two_code_permutations,
                                                int academic_score, int percentage_of_no_responses, String comments, String activity_responses,
                                                String occupation_responses) throws IOException;
    }
}
