/*
 * Checks that the configuration held by Application matches the resource files it is built from
 * and a set of fixed test entries. Properties are loaded once per class by
 * SubjectChoiceServer.loadProperties, and each test then builds a fresh Application. The
 * access-code tests re-read the CSV files of the test school and test university through
 * Configuration.getDataSetFromResourcePath. They require each first-column value to be recognised
 * as a code of the matching kind and institution. The remaining tests look up known degrees,
 * questions, subjects and links by exact text, and require that no degree has an illegal JACS
 * code.
 */
package uk.ac.ixvania.cs.subject_choice.local;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import uk.ac.ixvania.cs.subject_choice.Application;
import uk.ac.ixvania.cs.subject_choice.Configuration;
import uk.ac.ixvania.cs.subject_choice.Question;
import uk.ac.ixvania.cs.subject_choice.SubjectChoiceServer;
import uk.ac.ixvania.cs.subject_choice.analysis.ConfigurationAnalysis;
import uk.ac.ixvania.cs.utilities.dataset.DataSet;

/**
 * Test that various aspects of configuration have been loaded as expected.
 */
public class ConfigTest {

    /**
     * Each record's first column is read as an access code belonging to the institution named in
     * the path.
     */
    private final static Path SCHOOL_CODES_PATH = Configuration.CONFIG_SCHOOL_ROOT.resolve("Test School 1").resolve("access_codes_not_recorded.csv");
    private final static Path UNIVERSITY_CODES_PATH = Configuration.CONFIG_UNIVERSITY_ROOT.resolve("Test University 1").resolve("access_codes_not_recorded.csv");

    private Application application;

    @BeforeClass
    public static void setUpClass() throws Exception {

        // Runs once, before any setup call constructs an Application.
        SubjectChoiceServer.loadProperties();
    }

    @Before
    public void setup() throws IOException {
        application = new Application();
    }

    @Test
    public void schoolCodesImported() {

        DataSet data_set = Configuration.getDataSetFromResourcePath(SCHOOL_CODES_PATH);
        Assert.assertNotNull(data_set);

        // An empty data set makes this loop assert nothing, so the test then passes.
        for (List<String> record : data_set.getRecords()) {
            Assert.assertTrue(application.getConfiguration().isPupilCode(record.get(0)));
        }
    }

    @Test
    public void universityCodesImported() {

        DataSet data_set = Configuration.getDataSetFromResourcePath(UNIVERSITY_CODES_PATH);
        Assert.assertNotNull(data_set);

        for (List<String> record : data_set.getRecords()) {
            Assert.assertTrue(application.getConfiguration().isStudentCode(record.get(0)));
        }
    }

    @Test
    public void pupilInstitutionRecognised() {

        DataSet data_set = Configuration.getDataSetFromResourcePath(SCHOOL_CODES_PATH);
        Assert.assertNotNull(data_set);

        for (List<String> record : data_set.getRecords()) {
            // Each school code must map back to the exact institution name used in
            // SCHOOL_CODES_PATH.
            Assert.assertEquals("Test School 1", application.getConfiguration().getInstitution(record.get(0)));
        }
    }

    @Test
    public void studentInstitutionRecognised() {

        DataSet data_set = Configuration.getDataSetFromResourcePath(UNIVERSITY_CODES_PATH);
        Assert.assertNotNull(data_set);

        for (List<String> record : data_set.getRecords()) {
            Assert.assertEquals("Test University 1", application.getConfiguration().getInstitution(record.get(0)));
        }
    }

    @Test
    public void degreeTitlesImported() {

        Map<String, List<String>> degrees = application.getConfiguration().getDegrees("Test University 1");

        // Same outcome as asserting that the key is present: the test returns early on success and
        // fails otherwise.
        if (degrees.containsKey("Degree 2")) {
            return;
        }
        Assert.fail();
    }

    @Test
    public void activitiesImported() {

        assertQuestionsContain("Recruiting a job candidate", application.getConfiguration().getActivities());
    }

    @Test
    public void occupationsImported() {

        assertQuestionsContain("Manager of a company", application.getConfiguration().getOccupations());
    }

    @Test
    public void genericSchoolSubjectsImported() {

        List<String> subjects = application.getConfiguration().getSchoolSubjects("External");

        // "External" selects the generic subject list.
        Assert.assertTrue(subjects.contains("Religion, Moral and Philosophical Studies (RMPS)"));
    }

    @Test
    public void specificSchoolSubjectsImported() {

        List<String> subjects = application.getConfiguration().getSchoolSubjects("Test School 1");

        Assert.assertTrue(subjects.contains("Dummy Subject"));
        // The school's own list replaces the generic one rather than extending it, shown by RMPS
        // being absent.
        Assert.assertFalse(subjects.contains("Religion, Moral and Philosophical Studies (RMPS)"));
    }

    @Test
    public void genericSubjectLinksImported() {

        List<String> links = application.getSubjectLinks("St Andrews", "C1");

        Assert.assertTrue(links.contains("<a href = \"https://www.st-andrews.ac.uk/careers/jobs-and-work-experience/case-studies/graduate/?school=3\">Employment Case Studies (School of Biology, St Andrews)</a>"));
    }

    @Test
    public void specificSubjectLinksImported() {

        List<String> links = application.getSubjectLinks("Test University 1", "C1");

        Assert.assertTrue(links.contains("<a href = \"http://www.st-andrews.ac.uk/careers/alumni/casestudies/?school=3\">blah blah</a>"));
        // The exact count of three links for C1 at this university is also pinned.
        Assert.assertEquals(3, links.size());
    }

    @Test
    public void allDegreesHaveLegalJACSCodes() {

        // The analysis must return an empty collection for the test to pass.
        Assert.assertEquals(0, ConfigurationAnalysis.getDegreesWithIllegalJACSCodes(application.getConfiguration()).size());
    }

    /**
     * Scans the question values in turn and ignores their keys. The text must match exactly and
     * case-sensitively, and the test fails if no question matches.
     */
    private static void assertQuestionsContain(final String text, final Map<Integer, Question> questions) {

        for (Question question : questions.values()) {
            if (question.getText().equals(text)) return;
        }
        Assert.fail();
    }
}
