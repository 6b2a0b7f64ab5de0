/*
 * Drives the survey's web pages through an HtmlUnit browser and checks each page's title and a
 * fragment of its visible text. Each test gets a fresh server object, Application and web client
 * from setUp. The server is started in-process only when no "server-address" system property was
 * given; otherwise every request goes to that external address. Every page after the home page is
 * fetched by a POST carrying a personal_code form field, which holds either a code read from the
 * local Application's configuration or the fixed INVALID_CODE. Page URLs are resolved against the
 * home page URL, so the same helpers serve both the in-process and the external target.
 */
package uk.ac.ixvania.cs.subject_choice.end_to_end;

import com.gargoylesoftware.htmlunit.HttpMethod;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.WebRequest;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.util.NameValuePair;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import uk.ac.ixvania.cs.subject_choice.Application;
import uk.ac.ixvania.cs.subject_choice.SubjectChoiceServer;

/**
 * Test using browser automation to check individual page views.
 */
public class EndToEndTest {

    /**
     * Every page title is the same string, so pages are told apart only by the expected text
     * fragments.
     */
    private static final String HOME_PAGE_TITLE                  = "Matching Careers, Interests and Academic Subjects";
    private static final String HOME_PAGE_EXPECTED_TEXT          = "Jordan Ellis";

    private static final String INFORMATION_PAGE_TITLE                  = "Matching Careers, Interests and Academic Subjects";
    private static final String INFORMATION_PAGE_EXPECTED_TEXT_FOR_PUPILS = "developing a portal that will guide students like yourself";
    private static final String INFORMATION_PAGE_EXPECTED_TEXT_FOR_STUDENTS = "research aims to assist them in this decision-making";
    /**
     * The same error fragment is expected from every page when INVALID_CODE is posted.
     */
    private static final String INFORMATION_PAGE_EXPECTED_TEXT_FOR_ERROR = "is not valid";

    private static final String QUESTIONNAIRE_PAGE_TITLE                  = "Matching Careers, Interests and Academic Subjects";
    /**
     * The pupil questionnaire must show both of these fragments, the second being a subject name
     * taken from the configured school subject list.
     */
    private static final String QUESTIONNAIRE_PAGE_EXPECTED_TEXT_FOR_PUPILS1 = "Subjects that you are taking";
    private static final String QUESTIONNAIRE_PAGE_EXPECTED_TEXT_FOR_PUPILS2 = "Religion, Moral and Philosophical Studies (RMPS)";
    private static final String QUESTIONNAIRE_PAGE_EXPECTED_TEXT_FOR_STUDENTS = "degree programme are you enrolled";
    private static final String QUESTIONNAIRE_PAGE_EXPECTED_TEXT_FOR_ERROR = "is not valid";

    private static final String ACTIVITIES_PAGE_TITLE                  = "Matching Careers, Interests and Academic Subjects";
    private static final String ACTIVITIES_PAGE_EXPECTED_TEXT          = "for activities you enjoy doing";
    private static final String ACTIVITIES_PAGE_EXPECTED_TEXT_FOR_ERROR = "is not valid";

    private static final String OCCUPATIONS_PAGE_TITLE                  = "Matching Careers, Interests and Academic Subjects";
    private static final String OCCUPATIONS_PAGE_EXPECTED_TEXT          = "occupations you would like to practise";
    private static final String OCCUPATIONS_PAGE_EXPECTED_TEXT_FOR_ERROR = "is not valid";

    private static final String RESULTS_PAGE_TITLE                  = "Matching Careers, Interests and Academic Subjects";
    private static final String RESULTS_PAGE_EXPECTED_TEXT          = "choosing to complete this optional survey";
    private static final String RESULTS_PAGE_EXPECTED_TEXT_FOR_ERROR = "is not valid";

    private static final String FEEDBACK_PAGE_TITLE                  = "Matching Careers, Interests and Academic Subjects";
    private static final String FEEDBACK_PAGE_EXPECTED_TEXT          = "Thank you very much for having taken the time";
    private static final String FEEDBACK_PAGE_EXPECTED_TEXT_FOR_ERROR = "is not valid";

    /**
     * Posted by every "Inaccessible" test, which pass only while the server does not accept this
     * code.
     */
    private static final String INVALID_CODE = "12345x7890";

    /**
     * Set once per class load in the static initialiser; null selects an in-process server for
     * every test.
     */
    private static String server_address = null;

    private Application application;
    private SubjectChoiceServer server;
    private WebClient web_client;
    /**
     * Only holds the code a single test fetched; no state carries between tests.
     */
    private String access_code;

    static {
        // Disable all logging output.
        Logger.getLogger("").setLevel(Level.OFF);

        // Read once here, this value decides both whether setUp starts a server and which base URL
        // getHomePageURL returns.
        server_address = System.getProperty("server-address");
        if (server_address == null) {
            System.out.println("Testing server in-process");
        }
        else {
            System.out.println("Testing server at: " + System.getProperty("server-address"));
        }
    }

    @Before
    public void setUp() throws Exception {
        // Constructed even for an external target, because tearDown calls stop on it whether or
        // not it was started.
        server = new SubjectChoiceServer();
        if (server_address == null) {
            server.start();
        }
        // Used only to read its configuration for valid pupil, student or generic codes.
        application = new Application();
        web_client = new WebClient();
        // Script errors on the pages do not fail a test; only title and text are asserted.
        web_client.getOptions().setThrowExceptionOnScriptError(false);
        // Accepts certificates that would otherwise be rejected, so an HTTPS server-address is
        // reachable without a trusted certificate.
        web_client.getOptions().setUseInsecureSSL(true);
    }

    @After
    public void tearDown() throws Exception {
        // The client is closed before the server stops, so no page requests are still open against
        // it.
        web_client.close();
        server.stop();
    }

    @Test
    public void homePageContentAsExpected() throws IOException {

        // The home page is the only one fetched with a GET and no access code.
        checkPage(getHomePage(), HOME_PAGE_TITLE, HOME_PAGE_EXPECTED_TEXT);
    }

    // Information page

    @Test
    public void informationPageAccessibleWithValidPupilCode() throws IOException {

        // Passes only if the server accepts the pupil codes this local configuration reports; for
        // an external server both must be loaded from the same data.
        access_code = application.getConfiguration().getAPupilCode();

        checkPage(getInformationPage(access_code), INFORMATION_PAGE_TITLE, INFORMATION_PAGE_EXPECTED_TEXT_FOR_PUPILS);
    }

    @Test
    public void informationPageAccessibleWithValidStudentCode() throws IOException {

        access_code = application.getConfiguration().getAStudentCode();

        checkPage(getInformationPage(access_code), INFORMATION_PAGE_TITLE, INFORMATION_PAGE_EXPECTED_TEXT_FOR_STUDENTS);
    }

    @Test
    public void informationPageInaccessibleWithInvalidCode() throws IOException {

        checkPage(getInformationPage(INVALID_CODE), INFORMATION_PAGE_TITLE, INFORMATION_PAGE_EXPECTED_TEXT_FOR_ERROR);
    }

    // Questionnaire page

    @Test
    public void questionnairePageAccessibleWithValidPupilCode() throws IOException {

        access_code = application.getConfiguration().getAPupilCode();

        // Each fragment check makes its own POST, so the page is requested twice.
        checkPage(getQuestionnairePage(access_code), QUESTIONNAIRE_PAGE_TITLE, QUESTIONNAIRE_PAGE_EXPECTED_TEXT_FOR_PUPILS1);
        checkPage(getQuestionnairePage(access_code), QUESTIONNAIRE_PAGE_TITLE, QUESTIONNAIRE_PAGE_EXPECTED_TEXT_FOR_PUPILS2);
    }

    @Test
    public void questionnairePageAccessibleWithValidStudentCode() throws IOException {

        access_code = application.getConfiguration().getAStudentCode();

        HtmlPage questionnaire_page = getQuestionnairePage(access_code);
        checkPage(questionnaire_page, QUESTIONNAIRE_PAGE_TITLE, QUESTIONNAIRE_PAGE_EXPECTED_TEXT_FOR_STUDENTS);
    }

    @Test
    public void questionnairePageInaccessibleWithInvalidCode() throws IOException {

        checkPage(getQuestionnairePage(INVALID_CODE), QUESTIONNAIRE_PAGE_TITLE, QUESTIONNAIRE_PAGE_EXPECTED_TEXT_FOR_ERROR);
    }

    // Activities page

    @Test
    public void activitiesPageAccessibleWithValidCode() throws IOException {

        // From the activities page on, pupils and students are not checked separately, so any code
        // the configuration treats as valid is used.
        access_code = application.getConfiguration().getAValidCode();

        checkPage(getActivitiesPage(access_code), ACTIVITIES_PAGE_TITLE, ACTIVITIES_PAGE_EXPECTED_TEXT);
    }

    @Test
    public void activitiesPageInaccessibleWithInvalidCode() throws IOException {

        checkPage(getActivitiesPage(INVALID_CODE), ACTIVITIES_PAGE_TITLE, ACTIVITIES_PAGE_EXPECTED_TEXT_FOR_ERROR);
    }

    // Occupations page

    @Test
    public void occupationsPageAccessibleWithValidCode() throws IOException {

        access_code = application.getConfiguration().getAValidCode();

        checkPage(getOccupationsPage(access_code), OCCUPATIONS_PAGE_TITLE, OCCUPATIONS_PAGE_EXPECTED_TEXT);
    }

    @Test
    public void occupationsPageInaccessibleWithInvalidCode() throws IOException {

        checkPage(getOccupationsPage(INVALID_CODE), OCCUPATIONS_PAGE_TITLE, OCCUPATIONS_PAGE_EXPECTED_TEXT_FOR_ERROR);
    }

    // Results page

    @Test
    public void resultsPageAccessibleWithValidCode() throws IOException {

        access_code = application.getConfiguration().getAValidCode();

        checkPage(getResultsPage(access_code), RESULTS_PAGE_TITLE, RESULTS_PAGE_EXPECTED_TEXT);
    }

    @Test
    public void resultsPageInaccessibleWithInvalidCode() throws IOException {

        checkPage(getResultsPage(INVALID_CODE), RESULTS_PAGE_TITLE, RESULTS_PAGE_EXPECTED_TEXT_FOR_ERROR);
    }

    // Feedback page

    @Test
    public void feedbackPageAccessibleWithValidCode() throws IOException {

        access_code = application.getConfiguration().getAValidCode();

        checkPage(getFeedbackPage(access_code), FEEDBACK_PAGE_TITLE, FEEDBACK_PAGE_EXPECTED_TEXT);
    }

    @Test
    public void feedbackPageInaccessibleWithInvalidCode() throws IOException {

        checkPage(getFeedbackPage(INVALID_CODE), FEEDBACK_PAGE_TITLE, FEEDBACK_PAGE_EXPECTED_TEXT_FOR_ERROR);
    }

    /**
     * Builds a POST whose only form parameter is personal_code and returns HtmlUnit's parsed page.
     * With HtmlUnit's default options a failing HTTP status throws, so the invalid-code tests
     * depend on the error message arriving as an ordinary page.
     */
    private HtmlPage getPage(final URL url, final String personal_code) throws IOException {
        WebRequest request = new WebRequest(url);
        request.setHttpMethod(HttpMethod.POST);

        request.setRequestParameters(Arrays.asList(new NameValuePair("personal_code", personal_code)));

        return web_client.getPage(request);
    }

    private HtmlPage getInformationPage(final String personal_code) throws IOException {

        return getPage(getInformationPageURL(), personal_code);
    }

    private URL getInformationPageURL() throws MalformedURLException {
        return new URL(getHomePageURL(), "/jsp/2_information.jsp");
    }

    private HtmlPage getQuestionnairePage(final String personal_code) throws IOException {

        return getPage(getQuestionnairePageURL(), personal_code);
    }

    private URL getQuestionnairePageURL() throws MalformedURLException {
        return new URL(getHomePageURL(), "/jsp/3_questionnaire.jsp");
    }

    private HtmlPage getActivitiesPage(final String personal_code) throws IOException {

        return getPage(getActivitiesPageURL(), personal_code);
    }

    private URL getActivitiesPageURL() throws MalformedURLException {
        return new URL(getHomePageURL(), "/jsp/4_activities.jsp");
    }

    private HtmlPage getOccupationsPage(final String personal_code) throws IOException {

        return getPage(getOccupationsPageURL(), personal_code);
    }

    private URL getOccupationsPageURL() throws MalformedURLException {
        return new URL(getHomePageURL(), "/jsp/5_occupations.jsp");
    }

    private HtmlPage getResultsPage(final String personal_code) throws IOException {

        return getPage(getResultsPageURL(), personal_code);
    }

    private URL getResultsPageURL() throws MalformedURLException {
        return new URL(getHomePageURL(), "/jsp/6_results.jsp");
    }

    private HtmlPage getFeedbackPage(final String personal_code) throws IOException {

        return getPage(getFeedbackPageURL(), personal_code);
    }

    private URL getFeedbackPageURL() throws MalformedURLException {
        return new URL(getHomePageURL(), "/jsp/7_feedback.jsp");
    }

    /**
     * The title must match exactly, while the content need only appear somewhere in the page's
     * rendered text, not in its raw HTML.
     */
    private static void checkPage(final HtmlPage information_page, final String expected_title, final String expected_content) {

        Assert.assertEquals(expected_title, information_page.getTitleText());
        Assert.assertTrue(information_page.asText().contains(expected_content));
    }

    private HtmlPage getHomePage() throws IOException {

        return web_client.getPage(getHomePageURL());
    }

    private URL getHomePageURL() throws MalformedURLException {
        // An external address, when given, wins over the in-process server's URI.
        return server_address != null? new URL(server_address) : server.getServerURI().toURL();
    }
}
