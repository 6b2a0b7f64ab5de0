package uk.ac.ixvania.cs.subject_choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlForm;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlRadioButtonInput;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A participant going through the survey pages as a browser would.
 */
public class SurveyTest {

    private static final List<String> LIKED_LETTERS = Arrays.asList("I", "A", "S");

    private SubjectChoiceServer server;
    private WebClient web_client;
    private Application application;

    @Before
    public void setUp() throws Exception {

        server = new SubjectChoiceServer();
        server.start();
        web_client = new WebClient();
        application = new Application();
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
        file_handler.deleteResults(access_code);

        HtmlPage results_page = goThroughSurvey(access_code, "Dummy Subject");

        assertEquals("AIS", results_page.getElementById("interest_code").asText());
        List<String> expected_subjects = Arrays.asList("C1", "Q3", "V1", "W3", "X1");
        for (String subject : application.getConfiguration().getJACSPrincipalSubjectCodes().keySet()) {
            assertEquals(subject, expected_subjects.contains(subject), results_page.getElementById("subject_" + subject) != null);
        }

        assertTrue(file_handler.alreadySubmitted(access_code));
        assertEquals("F", file_handler.getGender(access_code));
        assertEquals("taken", file_handler.loadUserDetails(access_code).getProperty("subject_DummySubject"));
        assertEquals(expected_subjects, file_handler.loadRecommendations(access_code));
        Map<Integer, QuestionResponse> responses = file_handler.loadResponses(access_code);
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
    }

    @Test
    public void answersUnderATransientCodeAreNotRecorded() throws Exception {

        String access_code = application.getConfiguration().getAPupilCode();

        HtmlPage results_page = goThroughSurvey(access_code, "Religion, Moral and Philosophical Studies (RMPS)");

        assertEquals("AIS", results_page.getElementById("interest_code").asText());
        assertFalse(Files.exists(SubjectChoiceServer.getFileOutputRoot().resolve(access_code)));
    }

    private HtmlPage goThroughSurvey(String access_code, String school_subject) throws Exception {

        HtmlPage home_page = web_client.getPage(server.getServerURI().toURL());
        HtmlForm code_form = home_page.getForms().get(0);
        code_form.getInputByName("personal_code").setValueAttribute(access_code);
        HtmlPage information_page = code_form.getInputByValue("Start").click();

        HtmlPage questionnaire_page = information_page.getForms().get(0).getInputByValue("Continue").click();
        HtmlForm questionnaire = questionnaire_page.getForms().get(0);
        questionnaire.getRadioButtonsByName("gender").stream().filter(button -> button.getValueAttribute().equals("F")).findFirst().get().setChecked(true);
        questionnaire.getInputByName("subject_" + Application.compactString(school_subject)).setChecked(true);

        HtmlPage activities_page = questionnaire.getInputByValue("Continue").click();
        HtmlPage occupations_page = answer(activities_page, "activity", application.getConfiguration().getActivities().values());
        return answer(occupations_page, "occupation", application.getConfiguration().getOccupations().values());
    }

    /**
     * Likes the questions of the liked letters and dislikes the rest, then goes on.
     */
    private static HtmlPage answer(HtmlPage page, String parameter_prefix, Iterable<Question> questions) throws Exception {

        HtmlForm form = page.getForms().get(0);
        int item = 1;
        for (Question question : questions) {
            String answer = (LIKED_LETTERS.contains(question.getCode()) ? QuestionResponse.LIKE : QuestionResponse.DONT_LIKE).getFormValue();
            for (HtmlRadioButtonInput button : form.getRadioButtonsByName(parameter_prefix + item)) {
                button.setChecked(button.getValueAttribute().equals(answer));
            }
            item++;
        }
        return form.getInputByValue("Continue").click();
    }
}
