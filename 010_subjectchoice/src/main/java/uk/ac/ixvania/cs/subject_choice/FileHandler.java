/*
 * Stores each participant's submission as files in a per-access-code subdirectory of a root
 * directory, and reads those files back for later processing. The access code is read from the
 * "personal_code" request parameter when writing, or passed in directly when reading. Every
 * per-code path goes through getPersistentFilePath(String), which rejects codes that would resolve
 * outside the root or to the root itself. Details are written with java.util.Properties, responses
 * and recommendations as small CSV files, and feedback as plain text; invalid access codes are
 * appended to one shared log at the root. The readers parse these files back, using DataSet and
 * the Configuration's subject code maps.
 */
package uk.ac.ixvania.cs.subject_choice;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import uk.ac.ixvania.cs.utilities.FileManipulation;
import uk.ac.ixvania.cs.utilities.dataset.DataSet;

public class FileHandler {

    private static final String ACTIVITIES_FILE_NAME = "activities.csv";
    private static final String OCCUPATIONS_FILE_NAME = "occupations.csv";
    private static final String RECOMMENDATIONS_FILE_NAME = "recommendations.csv";
    private static final String USER_DETAILS_FILE_NAME = "details.txt";
    private static final String FEEDBACK_FILE_NAME = "feedback.txt";
    private static final String FEEDBACK_PARAM_NAME = "feedback";

    /**
     * Taken from SubjectChoiceServer when constructed. The Configuration is only consulted when
     * recommendations are loaded.
     */
    private final Path file_output_root;
    private final Configuration configuration;

    FileHandler(Configuration configuration) {

        this.configuration = configuration;
        file_output_root = SubjectChoiceServer.getFileOutputRoot();

        // Runs at construction, so a FileHandler cannot be created when the directory setup fails.
        createFileOutputRootDirectoryIfNecessary();
    }

    /**
     * Every request parameter is stored, including personal_code. Properties.store writes a
     * comment line for the empty comment text, then a comment line holding the current date, and
     * loadUserDetails reads that date line back as the timestamp.
     */
    public void persistUserDetails(HttpServletRequest request) throws IOException {
        Path path = getPersistentFilePath(request, USER_DETAILS_FILE_NAME);
        FileManipulation.createParentDirectoryIfDoesNotExist(path);

        Properties properties = new Properties();
        Enumeration<String> parameter_names = request.getParameterNames();
        while (parameter_names.hasMoreElements()) {
            String parameter_name = parameter_names.nextElement();
            properties.setProperty(parameter_name, request.getParameter(parameter_name));
        }

        // Files.newOutputStream truncates an existing file, so a repeated submission replaces the
        // earlier details.
        try (OutputStream outputStream = Files.newOutputStream(path)) {
            properties.store(outputStream, "");
        }
    }

    /**
     * Nothing is written unless the first item, parameter_prefix + "1", is present. Otherwise each
     * item i from 1 to number_of_items is written as (i + id_offset),value. For example, prefix
     * "q", 3 items and offset 10 give rows 11, 12 and 13 holding q1, q2 and q3. An absent later
     * item is written as null. The offset keeps question numbers distinct when the two response
     * files are merged in loadResponses(String).
     */
    public void persistResponse(HttpServletRequest request, String file_name, String parameter_prefix, int number_of_items, int id_offset) throws IOException {
        if (request.getParameter(parameter_prefix + 1) != null) {
            Path path = getPersistentFilePath(request, file_name);
            FileManipulation.createFileIfDoesNotExist(path);

            try (PrintWriter writer = new PrintWriter(path.toString())) {
                writer.println("question,response");
                for (int i = 0; i < number_of_items; i++) writer.println((i + id_offset + 1) + "," + request.getParameter(parameter_prefix + (i + 1)));
            }
        }
    }

    /**
     * The map keys are dropped: every recommendation from every entry becomes one row under the
     * "subject" header, in the map's iteration order.
     */
    public void persistRecommendations(HttpServletRequest request, Map<String, List<String>> recommendations_map) throws IOException {
        Path path = getPersistentFilePath(request, RECOMMENDATIONS_FILE_NAME);
        FileManipulation.createFileIfDoesNotExist(path);

        try (PrintWriter writer = new PrintWriter(path.toString())) {
            writer.println("subject");
            for (Map.Entry<String, List<String>> entry : recommendations_map.entrySet()) {
                for (String recommendation : entry.getValue()) writer.println(recommendation);
            }
        }
    }

    /**
     * Opening a PrintWriter on the path truncates the file, so only the latest feedback is kept. A
     * missing feedback parameter is printed as the text null.
     */
    public void persistFeedback(HttpServletRequest request) throws IOException {
        Path path = getPersistentFilePath(request, FEEDBACK_FILE_NAME);
        FileManipulation.createFileIfDoesNotExist(path);

        try (PrintWriter writer = new PrintWriter(path.toString())) {
            writer.println(request.getParameter(FEEDBACK_PARAM_NAME));
        }
    }

    /**
     * This log sits directly in the root and is opened in append mode, so it collects every
     * invalid code rather than keeping only the last.
     */
    public void persistInvalidAttempt(String access_code) throws IOException {

        Path log_path = file_output_root.resolve("invalid-attempts.txt");
        FileManipulation.createFileIfDoesNotExist(log_path);

        try (PrintWriter writer = new PrintWriter(new BufferedWriter(new FileWriter(log_path.toString(), true)))) {
            writer.println(access_code);
        }
    }

    /**
     * A submission counts as complete only when the details, both response files and the
     * recommendations all exist; feedback is not required. An access code rejected by the path
     * check throws IllegalArgumentException instead of returning false.
     */
    public boolean alreadySubmitted(String access_code) throws IOException {
        List<Path> necessary_paths = getPersistentFilePaths(Arrays.asList(USER_DETAILS_FILE_NAME, ACTIVITIES_FILE_NAME, OCCUPATIONS_FILE_NAME, RECOMMENDATIONS_FILE_NAME), access_code);
        return allFilesExist(necessary_paths);
    }

    /**
     * An IOException is printed and swallowed, so callers cannot tell whether the deletion
     * happened.
     */
    public void deleteResults(String access_code) {
        try {
            FileManipulation.deleteDirectory(getPersistentFilePath(access_code));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file cannot be read. The file is opened twice: the first pass only
     * pulls out the save time, because Properties.load skips comment lines and would lose it.
     */
    Properties loadUserDetails(String access_code) {

        try {
            Path path = getPersistentFilePath(access_code, USER_DETAILS_FILE_NAME);
            Properties properties = new Properties();
            try (InputStream inputStream = Files.newInputStream(path)) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                    // The second line of the stored properties file is the comment holding the save time.
                    reader.readLine();
                    String second_line = reader.readLine();
                    // substring(1) strips the leading '#', leaving just the date text.
                    if (second_line.startsWith("#"))
                        properties.put("timestamp", second_line.substring(1));
                }
            }
            // Loaded after the timestamp was put in, so a stored parameter that is itself named
            // "timestamp" would replace the date value.
            try (InputStream inputStream = Files.newInputStream(path)) {
                properties.load(inputStream);
            }
            return properties;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The whole file is decoded with the platform default charset and keeps the newline that
     * println wrote. A missing or unreadable file gives an empty string.
     */
    String loadUserComments(String access_code) {
        try {
            try (InputStream inputStream = Files.newInputStream(getPersistentFilePath(access_code, FEEDBACK_FILE_NAME))) {
                return new String(FileManipulation.readAllBytes(inputStream));
            }
        } catch (IOException e) {
            return ""; // no comments
        }
    }

    /**
     * Column 0 must parse as an int, otherwise NumberFormatException. Column 1 goes through
     * QuestionResponse.fromFormValue. The TreeMap keeps the questions in numeric order, and a
     * repeated question number keeps its last row.
     */
    Map<Integer, QuestionResponse> loadResponses(String access_code, String file_name) throws IOException {
        Map<Integer, QuestionResponse> responses = new TreeMap<>();
        DataSet data_set = new DataSet(getPersistentFilePath(access_code, file_name));
        for (List<String> record : data_set.getRecords()) {
            responses.put(Integer.parseInt(record.get(0)), QuestionResponse.fromFormValue(record.get(1)));
        }
        return responses;
    }

    /**
     * Every stored subject is reduced to a principal code. Principal codes are kept as they are,
     * detailed codes are cut to their first two characters, and legacy codes are mapped through
     * the configuration. A code found in none of the three maps is silently dropped, so the list
     * can be shorter than the file.
     */
    List<String> loadRecommendations(String access_code) throws IOException {
        List<String> recommendations = new ArrayList<>();
        DataSet data_set = new DataSet(getPersistentFilePath(access_code, RECOMMENDATIONS_FILE_NAME));
        for (List<String> record : data_set.getRecords()) {
            String subject_string = record.get(0);
            if (configuration.getJACSPrincipalSubjectCodes().containsKey(subject_string)) recommendations.add(subject_string);
            else if (configuration.getJACSDetailedSubjectCodes().containsKey(subject_string)) recommendations.add(JACSDetailedSubjectToPrincipalSubjectCode(subject_string));
            else if (configuration.getLegacySubjectCodes().containsKey(subject_string)) recommendations.add(configuration.getLegacySubjectCodes().get(subject_string));
        }
        return recommendations;
    }

    /**
     * Lists every entry name in the root, which includes the invalid-attempts.txt log as well as
     * the participant directories. A null listing, such as when the root is not a directory,
     * yields an empty list.
     */
    List<String> getRecordedAccessCodes() {
        String[] list = file_output_root.toFile().list();
        return list != null ? Arrays.asList(list) : new ArrayList<>();
    }

    String getGender(String access_code) {
        Properties properties = loadUserDetails(access_code);
        return properties != null ? properties.getProperty("gender") : null;
    }

    /**
     * Merges the two response files. If a question number appears in both, the occupation answer
     * wins because it is put in second.
     */
    Map<Integer, QuestionResponse> loadResponses(String access_code) throws IOException {
        Map<Integer, QuestionResponse> activity_responses = loadResponses(access_code, ACTIVITIES_FILE_NAME);
        Map<Integer, QuestionResponse> occupation_responses = loadResponses(access_code, OCCUPATIONS_FILE_NAME);
        return combineResponses(activity_responses, occupation_responses);
    }

    private static Map<Integer, QuestionResponse> combineResponses(Map<Integer, QuestionResponse> map1, Map<Integer, QuestionResponse> map2) {
        // A HashMap, so the numeric ordering of the two TreeMaps is not carried into the merged
        // result.
        Map<Integer, QuestionResponse> result = new HashMap<>();
        result.putAll(map1);
        result.putAll(map2);
        return result;
    }

    private static String JACSDetailedSubjectToPrincipalSubjectCode(String detailed_subject_code) {
        // Throws StringIndexOutOfBoundsException for codes shorter than two characters.
        return detailed_subject_code.substring(0, 2);
    }

    private List<Path> getPersistentFilePaths(List<String> file_names, String access_code) throws IOException {
        List<Path> paths = new ArrayList<>();
        for (String file_name : file_names) {
            paths.add(getPersistentFilePath(access_code, file_name));
        }
        return paths;
    }

    /**
     * Stops at the first missing path; an empty list counts as all present.
     */
    private static boolean allFilesExist(List<Path> necessary_paths) {
        for (Path path : necessary_paths) {
            if (!path.toFile().exists()) return false;
        }
        return true;
    }

    private Path getPersistentFilePath(HttpServletRequest request, String file_name) throws IOException {
        return getPersistentFilePath(getAccessCode(request), file_name);
    }

    private Path getPersistentFilePath(String access_code, String file_name) throws IOException {
        Path parent = getPersistentFilePath(access_code);
        return parent.resolve(file_name);
    }

    private static String getAccessCode(HttpServletRequest request) {
        return request.getParameter("personal_code");
    }

    /**
     * Both paths are normalised before comparing, so "../x" under root /data becomes /x and is
     * rejected, "." resolves to the root itself and is rejected, and "abc" becomes /data/abc. The
     * path returned is resolved from the unnormalised root, matching the form file_output_root has
     * elsewhere.
     */
    private Path getPersistentFilePath(String access_code) {
        Path root = file_output_root.toAbsolutePath().normalize();
        Path resolved = root.resolve(access_code).normalize();
        if (!resolved.startsWith(root) || resolved.equals(root)) {
            throw new IllegalArgumentException("Invalid access code: " + access_code);
        }
        return file_output_root.resolve(access_code);
    }

    private void createFileOutputRootDirectoryIfNecessary() {
        try {
            FileManipulation.createParentDirectoryIfDoesNotExist(file_output_root);
        } catch (IOException e) {
            // Turned into an unchecked exception so the constructor need not declare IOException.
            throw new RuntimeException("Could not initialise data directory: " + e.getMessage());
        }
    }
}
