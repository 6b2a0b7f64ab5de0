/*
 * Turns lists of PupilResult records into report fragments: HTML paragraphs wrapping radar and bar
 * charts from Diagrams, comma-separated tables of interest-code distributions, and percentage
 * bands of academic scores. getCodesInOrder fixes which RIASEC keys exist and their order.
 * getCodeDistributionMap, getScoreDistributions and the per-subject averaging methods reduce
 * results to integers keyed by those codes or by subject labels, and the public builders format
 * them. Further helpers count and filter results by gender, subject and academic score, and parse
 * date and integer request parameters, falling back to defaults. Every method is static and holds
 * no mutable state, so calls can come in any order.
 */
package uk.ac.ixvania.cs.subject_choice;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import uk.ac.ixvania.cs.utilities.Statistics;

/**
 * Instances carry no fields; the empty public constructor exists only so an object can be held,
 * while all work goes through static methods.
 */
public class Admin {

    //
    // Constants
    //

    private static final int RADAR_DIAGRAM_SIZE = 300;
    private static final int BAR_DIAGRAM_WIDTH = 900;
    private static final int BAR_DIAGRAM_HEIGHT = 500;
    private static final int CODE_DISTRIBUTION_DIAGRAM_RADIUS = 50;
    /**
     * Evaluates to 100, twice the code-distribution radius, and is passed to the score radar chart
     * in the same argument position.
     */
    private static final int SCORE_DISTRIBUTION_DIAGRAM_RADIUS = 2 * CODE_DISTRIBUTION_DIAGRAM_RADIUS;
    private static final String LIGHT_GREEN = "rgba(150,255,150,0.4)";
    private static final String GREEN = "green";
    private static final String LIGHT_BLUE = "rgba(150,150,255,0.4)";
    public static final String BLUE = "blue";
    public static final String PINK = "pink";
    public static final String ORANGE = "orange";

    /**
     * Used both to join CSV output and to split the string from getAllScoresString, so the two
     * formats must agree.
     */
    static final String SEPARATOR = ",";
    public static final String EARLIEST_DATE_STRING = "01-01-2015";
    public static final DateTimeFormatter URL_PARAMETER_DATE_FORMATTER = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyy");
    /**
     * prettyPrintReportingPeriod treats a start date equal to this value as an open-ended start.
     */
    static final LocalDate EARLIEST_POSSIBLE_TIMESTAMP = LocalDate.parse(EARLIEST_DATE_STRING, URL_PARAMETER_DATE_FORMATTER);
    private static final DateTimeFormatter WEB_DISPLAY_DATE_FORMATTER = DateTimeFormatter.ofPattern("dd MMMM yyyy");
    static final String[] INTEREST_CODES = {"R", "I", "A", "S", "E", "C"};
    /**
     * A fixed-size list view over INTEREST_CODES, so it cannot be resized. Its R, I, A, S, E, C
     * order is the positional order used to map score strings to letters and the order of
     * one-letter tables.
     */
    public static final List<String> RIASEC_LETTERS = Arrays.asList(INTEREST_CODES);

    //
    // constructor
    //

    public Admin() {
    }

    //
    // Public Methods
    //

    public static String codeDistributionDiagram(List<PupilResult> results, String title) {
        // The single percentage map is wrapped in a list because generateRadarChart draws a list
        // of series.
        Map<String, Integer> map = getCodeDistributionMap(results, 1);
        ArrayList<Map<String, Integer>> data = new ArrayList<>();
        data.add(map);
        StringBuilder diagram = Diagrams.generateRadarChart(data, title, results.size(), BLUE, LIGHT_BLUE, RADAR_DIAGRAM_SIZE, CODE_DISTRIBUTION_DIAGRAM_RADIUS);

        // Add code distributions for all numbers of code letters.
        StringBuilder one_letter_codes = getCodeDistribution(results, 1, false);
        StringBuilder two_letter_codes = getCodeDistribution(results, 2, false);
        StringBuilder three_letter_codes = getCodeDistribution(results, 3, false);
        StringBuilder overridden_three_letter_codes = getCodeDistribution(results, 3, true);
        // Output order is radar chart with one-letter table, two-letter table, the twenty
        // three-letter codes in their fixed order, then the same three-letter data in alphabetical
        // order.
        return "<p>" + diagram + one_letter_codes + "</p><p>" + two_letter_codes + "</p><p>" + overridden_three_letter_codes + "</p><p>" + three_letter_codes
                + "</p>";

    }

    public static String scoreDistributionDiagram(List<PupilResult> results, String title, boolean show_confidence_intervals) {
        // Series arrive as averages, upper bound, lower bound, and are drawn in that order.
        List<Map<String, Integer>> data = getScoreDistributions(results, show_confidence_intervals);

        return "<p>" + Diagrams.generateRadarChart(data, title, results.size(), GREEN, LIGHT_GREEN, RADAR_DIAGRAM_SIZE, SCORE_DISTRIBUTION_DIAGRAM_RADIUS) + "</p>";
    }

    public static String letterScoreBySubjectDiagram(List<String> subjects, List<PupilResult> results, String title, String code, String bar_colour) {

        // Keys are "subject (n=count)" in the order of subjects, ending with the overall entry;
        // labels and data below line up by index because both come from this one map.
        Map<String, Integer> letter_scores_by_subject = getAverageLetterScoresBySubject(subjects, results, code);

        List<String> labels = getLabelsInSubjectOrder(letter_scores_by_subject);
        List<Integer> data = getValuesInSubjectOrder(letter_scores_by_subject);

        return "<p>" + Diagrams.generateBarChart(labels, data, title, bar_colour, BAR_DIAGRAM_WIDTH, BAR_DIAGRAM_HEIGHT) + "</p>";
    }

    public static String letterScoreByNQSTSubjectDiagram(Map<String, List<String>> NQST_subjects, List<PupilResult> results, String title, String code, String bar_colour_female, String bar_colour_male) {

        // Results with any gender other than exactly F or M fall into neither list.
        final List<PupilResult> female_results = filterByGender(results, "F");
        final List<PupilResult> male_results = filterByGender(results, "M");

        final Map<String, Integer> female_letter_scores_by_category = getAverageLetterScoresByNQSTCategory(NQST_subjects, female_results, code);
        final Map<String, Integer> male_letter_scores_by_category = getAverageLetterScoresByNQSTCategory(NQST_subjects, male_results, code);
        final Map<String, Integer> female_counts_by_category = getCountsByNQSTCategory(NQST_subjects, female_results);
        final Map<String, Integer> male_counts_by_category = getCountsByNQSTCategory(NQST_subjects, male_results);

        // Labels come from the female count map but carry both counts, e.g. a category with 3
        // female and 0 male matches becomes "Maths (n=3,0)". All four maps are built by iterating
        // NQST_subjects, so index i matches across labels and both data lists.
        final List<String> labels = getLabelsInSubjectOrder(female_counts_by_category, male_counts_by_category);
        final List<Integer> female_data = getValuesInSubjectOrder(female_letter_scores_by_category);
        final List<Integer> male_data = getValuesInSubjectOrder(male_letter_scores_by_category);

        // Only draw results for which data exists.
        for (int i = labels.size() - 1; i >= 0; i--) {
            // Only a category with no female and no male matches gets this suffix, including the
            // overall entry when both lists are empty.
            if (labels.get(i).endsWith("(n=0,0)")) {
                labels.remove(i);
                female_data.remove(i);
                male_data.remove(i);
            }
        }

        return "<p>" + Diagrams.generateBarChart(labels, female_data, male_data, bar_colour_female, bar_colour_male, "Female", "Male", title, BAR_DIAGRAM_WIDTH, BAR_DIAGRAM_HEIGHT) + "</p>";
    }

    private static List<String> getLabelsInSubjectOrder(Map<String, Integer> letter_scores_by_subject) {
        // keySet and values of an unchanged map iterate in the same order, so this list pairs with
        // getValuesInSubjectOrder by index.
        return new ArrayList<>(letter_scores_by_subject.keySet());
    }

    private static List<String> getLabelsInSubjectOrder(Map<String, Integer> female_counts_by_category, Map<String, Integer> male_counts_by_category) {
        List<String> result = new ArrayList<>();
        for (String category : female_counts_by_category.keySet()) {
            result.add(category + " (n=" + female_counts_by_category.get(category) + "," + male_counts_by_category.get(category) + ")");
        }
        return result;
    }

    private static List<Integer> getValuesInSubjectOrder(Map<String, Integer> letter_scores_by_subject) {
        return new ArrayList<>(letter_scores_by_subject.values());
    }

    public static String getCodeDistributionsForVariousThresholds(List<PupilResult> results) {

        final List<String> codes_in_order = getCodesInOrder(1);

        StringBuilder header = new StringBuilder();
        header.append("threshold");
        for (String code : codes_in_order) {
            header.append(SEPARATOR);
            header.append(code);
        }

        StringBuilder values = new StringBuilder();

        // Produces ten rows with thresholds 0, 11, 21 … 91: i=10 gives offset 1 and threshold 11.
        // Each row gives the one-letter percentages among results with academic score at or above
        // that threshold.
        for (int i = 0; i < 100; i += 10) {
            int offset = (i == 0) ? 0 : 1; // Don't count scores of zero.
            Map<String, Integer> distribution = getCodeDistributionMap(results, 1, i + offset);
            // Dump values one per row
            values.append(i + offset);
            for (String code : codes_in_order) {
                values.append(SEPARATOR);
                values.append(distribution.get(code));
            }
            values.append("<br />");
        }

        return header.append("<br />").append(values).toString();
    }

    public static String getAcademicScoreDistribution(List<PupilResult> results) {

        Map<Integer, Integer> academic_score_counts = new HashMap<>();

        for (int i = 0; i < 10; i++) {
            academic_score_counts.put(i, 0);
        }

        for (PupilResult result : results) {
            int score = result.getAcademicScore();
            // Scores 0 to 10 fall in band 0, 11 to 20 in band 1, and 91 to 100 in band 9. Only
            // scores from 0 to 100 have a band in the map.
            int band = (score == 0) ? 0 : (score - 1) / 10; // Exclude scores of zero from the lowest band.
            academic_score_counts.put(band, academic_score_counts.get(band) + 1);
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 10; i++) {

            int lower = (i == 0) ? 0 : i * 10 + 1; // 0 = 0, 10 = 1, 20 = 11, 30 = 21 ...
            int upper = (i + 1) * 10; // 10 = 10, 20 = 20, 30 = 30 ...
            // An empty results list makes this 0/0, which is NaN; toPercentage rounds NaN to 0, so
            // every band prints 0%.
            double proportion = (double) academic_score_counts.get(i) / results.size();
            builder.append(lower).append("-").append(upper);
            // Each row reads like "11-20%: 7%", where the first percent sign belongs to the score
            // range.
            builder.append("%: ").append(toPercentage(proportion)).append("%");
            builder.append("<br />");
        }
        return builder.toString();
    }

    public static int countFemale(Map<String, List<PupilResult>> result_map) {
        return countFemale(combine(result_map));
    }

    public static int countFemale(List<PupilResult> results) {
        int count = 0;
        for (PupilResult result : results) {
            if (result.getGender().equals("F")) {
                count++;
            }
        }
        return count;
    }

    public static int countMale(Map<String, List<PupilResult>> result_map) {
        return countMale(combine(result_map));
    }

    public static int countMale(List<PupilResult> results) {
        int count = 0;
        for (PupilResult result : results) {
            if (result.getGender().equals("M")) {
                count++;
            }
        }
        return count;
    }

    public static int countUnknownGender(Map<String, List<PupilResult>> result_map) {
        return countUnknownGender(combine(result_map));
    }

    public static int countUnknownGender(List<PupilResult> results) {
        int count = 0;
        for (PupilResult result : results) {
            // equals is case-sensitive, so values such as "f", "m" or "" count as unknown.
            if ((!result.getGender().equals("F")) && (!result.getGender().equals("M"))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Concatenates the per-school lists in the map's iteration order into a new list.
     */
    public static List<PupilResult> combine(Map<String, List<PupilResult>> result_map) {
        List<PupilResult> results = new ArrayList<>();
        for (List<PupilResult> school_results : result_map.values()) {
            results.addAll(school_results);
        }
        return results;
    }

    public static int countSchools(Map<String, List<PupilResult>> result_map) {
        int count = 0;
        for (List<PupilResult> school_results : result_map.values()) {
            // Schools present in the map with no results are not counted.
            if (school_results.size() > 0) {
                count++;
            }
        }
        return count;
    }

    public static List<PupilResult> filterByGender(List<PupilResult> results, String gender) {
        return results.stream().filter(r -> r.getGender().equals(gender)).collect(Collectors.toList());
    }

    public static List<PupilResult> filterBySubject(List<PupilResult> results, String subject) {
        // A pupil taking several of the requested subjects appears once in each filtered list, so
        // callers summing across subjects count such a pupil more than once.
        return results.stream().filter(r -> r.getSchoolSubjects().contains(subject)).collect(Collectors.toList());
    }

    public static List<PupilResult> filterByAcademicScore(List<PupilResult> results, int min_academic_score, int max_academic_score) {
        // Both bounds are inclusive.
        return results.stream().filter(r -> r.getAcademicScore() >= min_academic_score && r.getAcademicScore() <= max_academic_score).collect(Collectors.toList());
    }

    public static String prettyPrintReportingPeriod(LocalDate reporting_period_start, LocalDate reporting_period_end) {
        // Start equal to the earliest date gives "up to <end>" if today is after the end,
        // otherwise "at any time". Any other start gives "after <start>" while the end is still
        // ahead, otherwise "between <start> and <end>".
        if (reporting_period_start.isEqual(EARLIEST_POSSIBLE_TIMESTAMP)) {
            if (LocalDate.now().isAfter(reporting_period_end)) {
                return "up to " + reporting_period_end.format(WEB_DISPLAY_DATE_FORMATTER);
            }
            return "at any time";
        } else {
            // An end date equal to today is not before today, so it takes the "between" form.
            if (LocalDate.now().isBefore(reporting_period_end)) {
                return "after " + reporting_period_start.format(WEB_DISPLAY_DATE_FORMATTER);
            } else {
                return "between " + reporting_period_start.format(WEB_DISPLAY_DATE_FORMATTER) + " and " + reporting_period_end.format(WEB_DISPLAY_DATE_FORMATTER);
            }
        }
    }

    public static LocalDate parseDate(String date_param, String default_date_string) {
        try {
            // A null parameter uses the default, and an unparsable one falls back to it in the
            // catch. The default string itself must parse, or the second parse throws.
            return LocalDate.parse(date_param != null ? date_param : default_date_string, URL_PARAMETER_DATE_FORMATTER);
        } catch (DateTimeParseException e) {
            return LocalDate.parse(default_date_string, URL_PARAMETER_DATE_FORMATTER);
        }
    }

    public static int parseInt(String int_param, int min, int max, int default_value) {
        try {
            int i = Integer.parseInt(int_param);
            // Out-of-range values are replaced by the default, not clamped. A null string also
            // reaches the default, because Integer.parseInt(null) throws NumberFormatException.
            if (i < min || i > max) {
                return default_value;
            }
            return i;
        } catch (NumberFormatException e) {
            return default_value;
        }
    }

    public static String removeSpaces(String s) {
        // replaceAll takes a regex, but a single space matches only ordinary spaces; tabs and
        // other whitespace stay.
        return s.replaceAll(" ", "");
    }

    //
    // private methods
    //

    private static StringBuilder getCodeDistribution(List<PupilResult> results, int number_of_significant_letters, boolean override_codes) {

        // Distribution keys have their letters in alphabetical order (see getCodeDistributionMap),
        // so each code is passed through Results.sortString before lookup. A key that is missing
        // is appended as the text "null".
        final List<String> codes_in_order = override_codes ? getOverriddenCodes() : getCodesInOrder(number_of_significant_letters);
        final Map<String, Integer> distribution = getCodeDistributionMap(results, number_of_significant_letters);
        StringBuilder header = new StringBuilder();
        for (String code : codes_in_order) {
            if (header.length() > 0) {
                header.append(SEPARATOR);
            }
            header.append(code);
        }

        StringBuilder values = new StringBuilder();
        for (String code : codes_in_order) {
            if (values.length() > 0) {
                values.append(SEPARATOR);
            }
            values.append(distribution.get(Results.sortString(code)));
        }

        return header.append("<br />").append(values);
    }

    private static List<String> getOverriddenCodes() {
        // These are the twenty combinations of three distinct RIASEC letters, listed in a fixed
        // presentation order instead of alphabetical order.
        return Arrays.asList("RIA", "RIS", "RIE", "RIC", "IAS", "IAE", "IAC", "ASE", "ASC", "SEC", "RAS", "RAE", "RAC", "RSE", "RSC", "REC", "ISE", "ISC", "IEC", "AEC");
    }

    private static Map<String, Integer> getCodeDistributionMap(List<PupilResult> results, int number_of_significant_letters) {
        return getCodeDistributionMap(results, number_of_significant_letters, 0);
    }

    private static List<Map<String, Integer>> getScoreDistributions(List<PupilResult> results, boolean show_confidence_intervals) {

        final Map<String, Integer> averages = new HashMap<>();
        final Map<String, Integer> lower = new HashMap<>();
        final Map<String, Integer> upper = new HashMap<>();
        final List<String> codes_in_order = getCodesInOrder(1);

        // Initialise data structure
        Map<String, List<Double>> score_map = listDoubleMapForCodes(codes_in_order);

        // Populate with results
        for (PupilResult result : results) {
            // The i-th comma-separated value is assigned to the i-th RIASEC letter, so each string
            // must hold integers in R, I, A, S, E, C order with at most six values.
            String[] scores = result.getAllScoresString().split(Admin.SEPARATOR);
            for (int i = 0; i < scores.length; i++) {
                String code = codes_in_order.get(i);
                score_map.get(code).add((double) Integer.parseInt(scores[i]));
            }
        }

        // Compute averages and SD/CI
        if (results.size() > 0) {
            for (String code : codes_in_order) {
                // The mean is truncated to an int before the range is applied, e.g. 40.8 becomes
                // 40.
                averages.put(code, (int) Statistics.mean(score_map.get(code)));
                double range = 0;
                if (results.size() > 1) { // Can't compute SD or CI with only one value.
                    if (show_confidence_intervals) { // Show confidence intervals
                        range = Statistics.confidenceInterval(score_map.get(code));
                    } else { // Show standard deviation
                        range = Statistics.standardDeviation(score_map.get(code));
                    }
                }
                // Only the lower bound is clamped at zero, e.g. average 40 with range 12.7 gives
                // lower 27 and upper 52; average 5 with range 8 gives lower 0.
                lower.put(code, Math.max(0, (int) (averages.get(code) - range)));
                upper.put(code, (int) (averages.get(code) + range));
            }
        }

        return Arrays.asList(averages, upper, lower);
    }

    private static Map<String, Integer> getAverageLetterScoresBySubject(List<String> subjects, List<PupilResult> results, String code) {
        Map<String, Integer> scores = new LinkedHashMap<>();
        for (String subject : subjects) {
            List<PupilResult> results_filtered_by_subject = filterBySubject(results, subject);
            // Subjects with no pupils are left out entirely. Averages use integer division, e.g.
            // scores 5 and 6 give 11/2 = 5.
            if (results_filtered_by_subject.size() > 0) {
                int total = 0;
                for (PupilResult result : results_filtered_by_subject) {
                    total += result.getScore(code);
                }
                String label = subject + " (n=" + results_filtered_by_subject.size() + ")";
                int average = total / results_filtered_by_subject.size();
                scores.put(label, average);
            }
        }

        // The overall average is always appended last and covers every result, including pupils
        // matching none of the listed subjects.
        scores.put("Overall Average (n=" + results.size() + ")", getOverallAverageLetterScore(results, code));

        return scores;
    }


    private static Map<String, Integer> getAverageLetterScoresByNQSTCategory(Map<String, List<String>> NQST_subjects, List<PupilResult> results, String code) {
        Map<String, Integer> scores = new LinkedHashMap<>();
        for (String category : NQST_subjects.keySet()) {
            int total = 0;
            int number_of_results_used = 0;
            // A pupil taking two subjects in the same category adds their score twice and
            // increases the count twice.
            for (String subject : NQST_subjects.get(category)) {
                List<PupilResult> results_filtered_by_subject = filterBySubject(results, subject);
                for (PupilResult result : results_filtered_by_subject) {
                    total += result.getScore(code);
                    number_of_results_used++;
                }
            }
            // A category with no matches keeps an entry of 0 rather than being dropped, so this
            // map stays index-aligned with the count map.
            int average = 0;
            if (number_of_results_used > 0) {
                average = total / number_of_results_used;
            }
            scores.put(category, average);
        }

        scores.put("Overall Average", getOverallAverageLetterScore(results, code));

        return scores;
    }

    private static Map<String, Integer> getCountsByNQSTCategory(Map<String, List<String>> NQST_subjects, List<PupilResult> results) {
        Map<String, Integer> scores = new LinkedHashMap<>();
        for (String category : NQST_subjects.keySet()) {
            int number_of_results_used = 0;
            for (String subject : NQST_subjects.get(category)) {
                number_of_results_used += filterBySubject(results, subject).size();
            }
            scores.put(category, number_of_results_used);
        }
        // Stored under the same key as the score map's overall entry, so that label reads "Overall
        // Average (n=females,males)".
        scores.put("Overall Average", results.size());
        return scores;
    }

    private static int getOverallAverageLetterScore(List<PupilResult> results, String code) {
        // Returning 0 for no results avoids a division by zero.
        if (results.isEmpty()) {
            return 0;
        }
        int total = 0;
        for (PupilResult result : results) {
            total += result.getScore(code);
        }
        return total / results.size();
    }

    private static Map<String, List<Double>> listDoubleMapForCodes(List<String> codes) {
        Map<String, List<Double>> map = new HashMap<>();
        for (String code : codes) {
            map.put(code, new ArrayList<>());
        }
        return map;
    }

    private static Map<String, Integer> getCodeDistributionMap(List<PupilResult> results, int number_of_significant_letters, int min_academic_score) {

        final List<String> codes_in_order = getCodesInOrder(number_of_significant_letters);
        final Map<String, Integer> counts = integerMapForCodes(codes_in_order);

        int number_of_results_counted = 0;
        for (PupilResult result : results) {
            // Results whose interest code is shorter than the requested letter count are skipped
            // and also left out of the denominator.
            if (result.getAcademicScore() >= min_academic_score && result.getInterestCode().length() >= number_of_significant_letters) {
                String most_popular_code = result.getInterestCode().substring(0, number_of_significant_letters);
                // Splitting on "" yields single characters, which are sorted, e.g. prefix "SIA"
                // becomes key "AIS". The letters must be distinct RIASEC letters, otherwise
                // counts.get finds no entry.
                String sorted = Stream.of(most_popular_code.split("")).sorted().collect(Collectors.joining());
                counts.put(sorted, counts.get(sorted) + 1);
                number_of_results_counted++;
            }
        }

        // Convert counts to percentages rounded to whole numbers
        Map<String, Integer> result = new HashMap<>();
        for (String code : codes_in_order) {
            // Each percentage is rounded on its own, so a row may not total exactly 100. If
            // nothing was counted, the division yields NaN, which Math.round turns into 0.
            result.put(code, (int) Math.round((double) counts.get(code) / number_of_results_counted * 100));
        }
        return result;
    }


    private static Map<String, Integer> integerMapForCodes(List<String> codes) {
        Map<String, Integer> map = new HashMap<>();
        for (String code : codes) {
            map.put(code, 0);
        }
        return map;
    }

    private static List<String> getCodesInOrder(int number_of_significant_letters) {

        // One-letter codes keep R, I, A, S, E, C order. Longer codes are built below and returned
        // in alphabetical order.
        if (number_of_significant_letters == 1) {
            return RIASEC_LETTERS;
        }

        List<String> result = new ArrayList<>();

        for (int i = 0; i < RIASEC_LETTERS.size(); i++) {
            for (int j = i + 1; j < RIASEC_LETTERS.size(); j++) {
                // For three letters, k runs over every later letter, giving 20 triples. Otherwise
                // k runs exactly once and is never read, so each i<j pair is added once, giving 15
                // two-letter codes.
                int limit = (number_of_significant_letters == 3) ? RIASEC_LETTERS.size() : j + 2;
                for (int k = j + 1; k < limit; k++) {
                    List<String> letters = new ArrayList<>();
                    letters.add(RIASEC_LETTERS.get(i));
                    letters.add(RIASEC_LETTERS.get(j));
                    if (number_of_significant_letters == 3) {
                        letters.add(RIASEC_LETTERS.get(k));
                    }
                    letters.sort(String::compareTo);
                    result.add(String.join("", letters));
                }
            }
        }
        result.sort(String::compareTo);
        return result;
    }

    private static int toPercentage(double d) {
        // Rounds half up after converting to float, e.g. 0.125 gives 12.5 and then 13.
        return Math.round(((float) d) * 100);
    }
}
