package uk.ac.ixvania.cs.subject_choice;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import uk.ac.ixvania.cs.utilities.dataset.DataSet;

/**
 * The survey's configuration, read from the CSV resources under config/: questions, Holland code
 * descriptions, JACS codes and their Holland codes, the schools and universities with their access
 * codes, school subjects, degrees and subject links.
 */
public class Configuration {

    private static final Path CONFIG_ROOT = Paths.get("config");
    public static final Path CONFIG_SCHOOL_ROOT = CONFIG_ROOT.resolve("schools");
    public static final Path CONFIG_UNIVERSITY_ROOT = CONFIG_ROOT.resolve("universities");

    /** The school whose subject list serves every school that has none of its own. */
    private static final String GENERIC_SUBJECTS_SCHOOL = "External";

    private static final String ACCESS_CODES_FILE_NAME = "access_codes.csv";
    private static final String TRANSIENT_ACCESS_CODES_FILE_NAME = "access_codes_not_recorded.csv";
    private static final String SUBJECTS_FILE_NAME = "subjects.csv";
    private static final String DEGREES_FILE_NAME = "degrees.csv";

    private final Map<Integer, Question> activities = new LinkedHashMap<>();
    private final Map<Integer, Question> occupations = new LinkedHashMap<>();
    private final Map<Integer, Question> questions = new LinkedHashMap<>();
    private final Map<String, String> holland_code_descriptions = readMap(CONFIG_ROOT.resolve("holland_codes.csv"));

    private final Map<String, String> jacs_subject_area_codes = readMap(CONFIG_ROOT.resolve("jacs_subject_areas.csv"));
    private final Map<String, List<String>> jacs_principal_subject_codes = readListMap(CONFIG_ROOT.resolve("jacs_principal_subjects.csv"));
    private final Map<String, String> jacs_detailed_subject_codes = readMap(CONFIG_ROOT.resolve("jacs_detailed_subjects.csv"));
    private final Map<String, String> legacy_subject_codes = readMap(CONFIG_ROOT.resolve("jacs_legacy_codes.csv"));
    private final Map<String, List<String>> principal_subject_to_holland_codes = readGroups(CONFIG_ROOT.resolve("jacs_principal_subject_holland_codes.csv"));

    private final List<String> schools = readColumn(CONFIG_SCHOOL_ROOT.resolve("schools.csv"));
    private final List<String> universities = readColumn(CONFIG_UNIVERSITY_ROOT.resolve("universities.csv"));
    private final List<String> higher_subjects = readColumn(CONFIG_ROOT.resolve("higher_subjects.csv"));
    private final Map<String, List<String>> other_subjects = readGroups(CONFIG_ROOT.resolve("other_subjects.csv"));
    private final Map<String, List<String>> NQST_subjects = readGroups(CONFIG_ROOT.resolve("nqst_subject_categories.csv"));
    private final Map<String, List<String>> school_subjects = new TreeMap<>();
    private final Map<String, Map<String, List<String>>> degrees = new TreeMap<>();
    private final Map<String, Map<String, List<String>>> subject_links = new TreeMap<>();

    private final Map<String, String> pupil_code_institutions = new LinkedHashMap<>();
    private final Map<String, String> student_code_institutions = new LinkedHashMap<>();
    private final Set<String> transient_codes = new HashSet<>();

    public Configuration() {

        addQuestions(activities, CONFIG_ROOT.resolve("activities.csv"));
        addQuestions(occupations, CONFIG_ROOT.resolve("occupations.csv"));

        for (final String school : schools) {
            addAccessCodes(pupil_code_institutions, CONFIG_SCHOOL_ROOT, school);
            final DataSet subjects = getDataSetFromResourcePath(CONFIG_SCHOOL_ROOT.resolve(school).resolve(SUBJECTS_FILE_NAME));
            if (subjects != null) {
                school_subjects.put(school, column(subjects));
            }
        }
        for (final String university : universities) {
            addAccessCodes(student_code_institutions, CONFIG_UNIVERSITY_ROOT, university);
            degrees.put(university, readGroups(CONFIG_UNIVERSITY_ROOT.resolve(university).resolve(DEGREES_FILE_NAME)));
        }
        for (final List<String> record : read(CONFIG_ROOT.resolve("subject_links.csv")).getRecords()) {
            subject_links.computeIfAbsent(record.get(0), institution -> new TreeMap<>()).computeIfAbsent(record.get(1), code -> new ArrayList<>()).add(record.get(2));
        }
    }

    /**
     * @return the CSV resource at the given path below the class path's root, or null if there is none
     */
    public static DataSet getDataSetFromResourcePath(final Path path) {

        final String resource_name = "/" + path.toString().replace('\\', '/');
        try (InputStream input_stream = Configuration.class.getResourceAsStream(resource_name)) {
            return input_stream == null ? null : new DataSet(new InputStreamReader(input_stream, StandardCharsets.UTF_8));

        } catch (final IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Map<Integer, Question> getActivities() {
        return activities;
    }

    public Map<Integer, Question> getOccupations() {
        return occupations;
    }

    /**
     * @param id the question's number: activities are numbered from 1 and occupations follow them
     */
    public Question getQuestion(final int id) {
        return questions.get(id);
    }

    /** @return the description of each RIASEC letter, in RIASEC order */
    public Map<String, String> getHollandCodeDescriptions() {
        return holland_code_descriptions;
    }

    /** @return subject area code to name */
    public Map<String, String> getJACSSubjectAreaCodes() {
        return jacs_subject_area_codes;
    }

    /** @return principal subject code to [name, subject area code] */
    public Map<String, List<String>> getJACSPrincipalSubjectCodes() {
        return jacs_principal_subject_codes;
    }

    /** @return detailed subject code to name */
    public Map<String, String> getJACSDetailedSubjectCodes() {
        return jacs_detailed_subject_codes;
    }

    /** @return legacy subject code to the principal subject code that replaces it */
    public Map<String, String> getLegacySubjectCodes() {
        return legacy_subject_codes;
    }

    /** @return principal subject code to the two-letter Holland codes it suits, letters in alphabetical order */
    public Map<String, List<String>> getJACSPrincipalSubjectToHollandCodesMapping() {
        return principal_subject_to_holland_codes;
    }

    public List<String> getSchools() {
        return schools;
    }

    public List<String> getUniversities() {
        return universities;
    }

    /** @return the subjects that get a column of their own in the pupil results */
    public List<String> getHigherSubjects() {
        return higher_subjects;
    }

    /** @return the subjects offered where a school has no list of its own */
    public List<String> getGenericSubjects() {
        return school_subjects.get(GENERIC_SUBJECTS_SCHOOL);
    }

    /** @return subjects recognised in a pupil's 'Other' text, each with the other names it goes by */
    public Map<String, List<String>> getOtherSubjects() {
        return other_subjects;
    }

    /** @return school subject category to the subjects in it */
    public Map<String, List<String>> getNQSTSubjects() {
        return NQST_subjects;
    }

    /** @return the school's own subject list, or the generic list if it has none */
    public List<String> getSchoolSubjects(final String school) {
        return school_subjects.getOrDefault(school, getGenericSubjects());
    }

    /** @return degree title to the JACS detailed subject codes it covers */
    public Map<String, List<String>> getDegrees(final String university) {
        return degrees.getOrDefault(university, new TreeMap<>());
    }

    /** @return institution to JACS principal subject code to links */
    public Map<String, Map<String, List<String>>> getSubjectLinks() {
        return subject_links;
    }

    public boolean isPupilCode(final String access_code) {
        return pupil_code_institutions.containsKey(access_code);
    }

    public boolean isStudentCode(final String access_code) {
        return student_code_institutions.containsKey(access_code);
    }

    /** @return true for a code whose answers are not recorded in the results */
    public boolean isTransientCode(final String access_code) {
        return transient_codes.contains(access_code);
    }

    /** @return the school or university the code belongs to, or null for an unknown code */
    public String getInstitution(final String access_code) {
        return pupil_code_institutions.getOrDefault(access_code, student_code_institutions.get(access_code));
    }

    /** @return a pupil code whose answers are not recorded */
    public String getAPupilCode() {
        return getATransientCode(pupil_code_institutions);
    }

    /** @return a student code whose answers are not recorded */
    public String getAStudentCode() {
        return getATransientCode(student_code_institutions);
    }

    public String getAValidCode() {
        return getAPupilCode();
    }

    private String getATransientCode(final Map<String, String> code_institutions) {

        for (final String access_code : code_institutions.keySet()) {
            if (isTransientCode(access_code)) {
                return access_code;
            }
        }
        return null;
    }

    private void addQuestions(final Map<Integer, Question> question_map, final Path path) {

        for (final List<String> record : read(path).getRecords()) {
            final Question question = new Question(record.get(0), record.get(1));
            final int id = questions.size() + 1;
            questions.put(id, question);
            question_map.put(id, question);
        }
    }

    private void addAccessCodes(final Map<String, String> code_institutions, final Path root, final String institution) {

        for (final String access_code : readColumn(root.resolve(institution).resolve(ACCESS_CODES_FILE_NAME))) {
            code_institutions.put(access_code, institution);
        }
        for (final String access_code : readColumn(root.resolve(institution).resolve(TRANSIENT_ACCESS_CODES_FILE_NAME))) {
            code_institutions.put(access_code, institution);
            transient_codes.add(access_code);
        }
    }

    private static DataSet read(final Path path) {

        final DataSet data_set = getDataSetFromResourcePath(path);
        if (data_set == null) {
            throw new IllegalStateException("missing configuration file " + path);
        }
        return data_set;
    }

    private static List<String> column(final DataSet data_set) {

        final List<String> values = new ArrayList<>();
        for (final List<String> record : data_set.getRecords()) {
            values.add(record.get(0));
        }
        return values;
    }

    private static List<String> readColumn(final Path path) {
        return column(read(path));
    }

    /** First column to second, in file order. */
    private static Map<String, String> readMap(final Path path) {

        final Map<String, String> map = new LinkedHashMap<>();
        for (final List<String> record : read(path).getRecords()) {
            map.put(record.get(0), record.get(1));
        }
        return map;
    }

    /** First column to the rest of the row, in file order. */
    private static Map<String, List<String>> readListMap(final Path path) {

        final Map<String, List<String>> map = new LinkedHashMap<>();
        for (final List<String> record : read(path).getRecords()) {
            map.put(record.get(0), record.subList(1, record.size()));
        }
        return map;
    }

    /** First column to the second columns of all its rows, in file order. */
    private static Map<String, List<String>> readGroups(final Path path) {

        final Map<String, List<String>> map = new LinkedHashMap<>();
        for (final List<String> record : read(path).getRecords()) {
            map.computeIfAbsent(record.get(0), key -> new ArrayList<>()).add(record.get(1));
        }
        return map;
    }
}
