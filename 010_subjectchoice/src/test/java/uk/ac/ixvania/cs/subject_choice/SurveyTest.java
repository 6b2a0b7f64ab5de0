/*
 * Drives the survey end to end through HtmlUnit against a real server started before each test.
 * goThroughSurvey and enterCode fill in the forms, and answer likes every question whose code is
 * I, A or S and dislikes the rest. A second Application reads the same data folder, so tests can
 * check what the server stored. The admin test relies on these liked letters giving the interest
 * code AIS and a fixed set of recommendations.
 */
package uk.ac.ixvania.cs.subject_choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlForm;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlRadioButtonInput;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A participant going through the survey pages as a browser would.
 */
public class SurveyTest {

    private static final List<String> LIKED_LETTERS = Arrays.asList("I", "A", "S");
    /**
     * Every code a test stores under; deleting their results before each test means earlier runs
     * cannot make a code count as already submitted.
     */
    private static final List<String> RECORDED_CODES = Arrays.asList("ts10000001", "ts10000002", "ext0000001", "tu10000001");

    private SubjectChoiceServer server;
    private WebClient web_client;
    private Application application;

    @Before
    public void setUp() throws Exception {

        server = new SubjectChoiceServer();
        server.start();
        web_client = new WebClient();
        // A separate Application from the one in the server's context, used to read the
        // configuration and the stored files.
        application = new Application();
        for (String access_code : RECORDED_CODES) {
            application.getFileHandler().deleteResults(access_code);
        }
    }

    @After
    public void tearDown() throws Exception {

        web_client.close();
        server.stop();
    }

    @Test
    public void answersGiveTheInterestCodeAndRecommendationsShownAndStored() throws Exception {

        String access_code = "ts10000001";
        FileHandler file_handler = application.getFileHandler();

        HtmlPage results_page = goThroughSurvey(access_code, "F", "Dummy Subject");

        // Equal likes for I, A and S, with every other question disliked, come out here in the
        // order A, I, S.
        assertEquals("AIS", results_page.getElementById("interest_code").asText());
        List<String> expected_subjects = Arrays.asList("C1", "Q3", "V1", "W3", "X1");
        for (String subject : application.getConfiguration().getJACSPrincipalSubjectCodes().keySet()) {
            // For each principal subject, checks that its element is shown exactly when it is in
            // the expected list, so both missing and extra recommendations fail.
            assertEquals(subject, expected_subjects.contains(subject), results_page.getElementById("subject_" + subject) != null);
        }

        assertTrue(file_handler.alreadySubmitted(access_code));
        assertEquals("F", file_handler.getGender(access_code));
        assertEquals("taken", file_handler.loadUserDetails(access_code).getProperty("subject_DummySubject"));
        assertEquals(expected_subjects, file_handler.loadRecommendations(access_code));
        Map<Integer, QuestionResponse> responses = file_handler.loadResponses(access_code);
        // One stored response per activity and per occupation question, so none were dropped or
        // added.
        assertEquals(application.getConfiguration().getActivities().size() + application.getConfiguration().getOccupations().size(), responses.size());
        for (Map.Entry<Integer, QuestionResponse> response : responses.entrySet()) {
            boolean liked = LIKED_LETTERS.contains(application.getConfiguration().getQuestion(response.getKey()).getCode());
            assertEquals(liked ? QuestionResponse.LIKE : QuestionResponse.DONT_LIKE, response.getValue());
        }

        HtmlForm feedback_form = results_page.getForms().get(0);
        feedback_form.getTextAreaByName("feedback").setText("Useful, thanks");
        HtmlPage feedback_page = feedback_form.getInputByValue("Send").click();
        assertTrue(feedback_page.asText().contains("Thank you very much"));
        assertEquals("Useful, thanks", file_handler.loadUserComments(access_code).trim());

        HtmlPage again_page = enterCode(access_code);
        // A completed code gets a notice and no form, so the survey cannot be taken twice.
        assertTrue(again_page.asText().contains("already been completed") && again_page.getForms().isEmpty());
    }

    @Test
    public void answersUnderATransientCodeAreNotRecorded() throws Exception {

        // A code from getAPupilCode gets results shown but nothing written under the data folder.
        String access_code = application.getConfiguration().getAPupilCode();

        HtmlPage results_page = goThroughSurvey(access_code, "F", "Religion, Moral and Philosophical Studies (RMPS)");

        assertEquals("AIS", results_page.getElementById("interest_code").asText());
        assertFalse(Files.exists(SubjectChoiceServer.getFileOutputRoot().resolve(access_code)));
    }

    @Test
    public void adminPageReportsTheParticipantsOfTheReportingPeriod() throws Exception {

        goThroughSurvey("ts10000002", "F", "Dummy Subject");
        goThroughSurvey("ext0000001", "M", "Biology");
        // Details saved without the 'Other' text, as answers given without that field are.
        Path details = SubjectChoiceServer.getFileOutputRoot().resolve("ext0000001").resolve("details.txt");
        // Removes the subject_Other line from the stored details, so the admin page must handle
        // answers saved without it.
        Files.write(details, Files.readAllLines(details).stream().filter(line -> !line.startsWith("subject_Other=")).collect(Collectors.toList()));
        // Null ticks no school subject on the form.
        goThroughSurvey("tu10000001", "U", null);

        HtmlPage admin_page = web_client.getPage(new URL(server.getServerURI().toURL(), "/jsp/admin.jsp"));

        assertEquals("at any time", admin_page.getElementById("period").asText());
        // The university participant's U leaves unknown at 0, so these counts take in only the two
        // school participants.
        assertEquals("Schools: 2, female: 1, male: 1, unknown: 0", admin_page.getElementById("counts").asText());
        // Interest code letters I, A and S: their two-letter codes, the academic score, then flags for
        // subject areas C, Q, V, W, X and subjects C1, Q3, V1, W3, X1.
        String two_letter_codes = ",\"AI,IA,AS,SA,IS,SI\",0,";
        String recommended = "1,0,0,0,0,1,1,1,1,1,0,0,0,0,1,1,1,1,";
        String school_1 = admin_page.getElementById("school_Test School 1").asText();
        // Each participant is one CSV line in their school's or university's block, which is why
        // ext0000001 is checked as absent from Test School 1.
        assertTrue(school_1, school_1.contains("\nts10000002,F,S4,0,0,0,0,\"\",0,0,100,100,100,0,0,"));
        assertTrue(school_1, school_1.contains(two_letter_codes + recommended) && !school_1.contains("ext0000001"));
        String external = admin_page.getElementById("school_External").asText();
        assertTrue(external, external.contains("\next0000001,M,S4,1,0,0,0,\"\",0,0,100,100,100,0,0,") && external.contains(two_letter_codes + recommended));
        String university = admin_page.getElementById("university_Test University 1").asText();
        assertTrue(university, university.contains("\ntu10000001,U,\"Degree 1\",0,100,100,100,0,0,") && university.contains(two_letter_codes + "Y,0," + recommended));
        // Checks that the page script built a Chart.js chart whose first dataset has six values.
        assertEquals(true, admin_page.executeJavaScript("myChart1 instanceof Chart && myChart1.data.datasets[0].data.length == 6").getJavaScriptResult());

        // An end date before this run's submissions leaves the period with no participants.
        HtmlPage earlier_page = web_client.getPage(new URL(server.getServerURI().toURL(), "/jsp/admin.jsp?end=01-01-2016"));
        assertEquals("up to 01 January 2016", earlier_page.getElementById("period").asText());
        assertEquals("Schools: 0, female: 0, male: 0, unknown: 0", earlier_page.getElementById("counts").asText());
        assertFalse(earlier_page.getElementById("university_Test University 1").asText().contains("tu10000001"));
    }

    @Test
    public void chartLabelWithAnApostropheStaysInItsQuotes() {

        // The apostrophe must come out escaped, or it would end the JavaScript string label early.
        String chart = Diagrams.generateBarChart(Arrays.asList("Children's Studies"), Arrays.asList(50), "Scores", Admin.BLUE, 100, 100).toString();
        assertTrue(chart, chart.contains("labels: ['Children\\'s Studies',],"));
    }

    private HtmlPage goThroughSurvey(String access_code, String gender, String school_subject) throws Exception {

        HtmlPage questionnaire_page = enterCode(access_code).getForms().get(0).getInputByValue("Continue").click();
        HtmlForm questionnaire = questionnaire_page.getForms().get(0);
        // Throws if no gender button has the given value, so a bad argument fails the test.
        questionnaire.getRadioButtonsByName("gender").stream().filter(button -> button.getValueAttribute().equals(gender)).findFirst().get().setChecked(true);
        if (school_subject != null) {
            // The checkbox name is "subject_" plus the compacted subject name, the same form the
            // stored details key uses ("subject_DummySubject").
            questionnaire.getInputByName("subject_" + Application.compactString(school_subject)).setChecked(true);
        }

        HtmlPage activities_page = questionnaire.getInputByValue("Continue").click();
        HtmlPage occupations_page = answer(activities_page, "activity", application.getConfiguration().getActivities().values());
        return answer(occupations_page, "occupation", application.getConfiguration().getOccupations().values());
    }

    /**
     * Enters the access code on the home page and returns the page it leads to.
     */
    private HtmlPage enterCode(String access_code) throws Exception {

        // The home page's first form holds the code field.
        HtmlForm code_form = web_client.<HtmlPage>getPage(server.getServerURI().toURL()).getForms().get(0);
        code_form.getInputByName("personal_code").setValueAttribute(access_code);
        return code_form.getInputByValue("Start").click();
    }

    /**
     * Likes the questions of the liked letters and dislikes the rest, then goes on.
     */
    private static HtmlPage answer(HtmlPage page, String parameter_prefix, Iterable<Question> questions) throws Exception {

        HtmlForm form = page.getForms().get(0);
        // The form names questions prefix1, prefix2 and so on, so this counter relies on the
        // configuration's iteration order matching the page's numbering.
        int item = 1;
        for (Question question : questions) {
            String answer = (LIKED_LETTERS.contains(question.getCode()) ? QuestionResponse.LIKE : QuestionResponse.DONT_LIKE).getFormValue();
            for (HtmlRadioButtonInput button : form.getRadioButtonsByName(parameter_prefix + item)) {
                // Every button of the question is set, checking only the one with the wanted
                // value, so no earlier choice stays selected.
                button.setChecked(button.getValueAttribute().equals(answer));
            }
            item++;
        }
        return form.getInputByValue("Continue").click();
    }
}
