/*
 * Exercises MadfaceServer through the same string-returning calls the browser page makes: host
 * status JSON, adding hosts from a text list with credentials, deploying, killing and dropping
 * them, configuring the application and toggling preferences. Each test gets a new server after
 * config.properties is deleted, so no saved application carries over between tests. Tests that
 * enable Use Console redirect System.out, which tearDown puts back.
 */
package uk.ac.ixvania.cs.madface.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import uk.ac.ixvania.cs.madface.Main;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONArray;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONObject;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONParser;

/**
 * The dashboard's servlet, called as the browser client calls it. Tests run in target/, where the
 * servlet keeps config.properties.
 */
public class MadfaceServerTest {

    private static final String CREDENTIALS = "{\"user_name\":\"alice\",\"password\":\"secret\"}";
    private static final File CONFIG = new File("config.properties");

    /**
     * Captured when the test object is built, before any preference can redirect the streams, so
     * that tearDown can restore them.
     */
    private final PrintStream original_out = System.out;
    private final PrintStream original_err = System.err;
    private MadfaceServer server;

    @Before
    public void setUp() throws Exception {
        CONFIG.delete();
        server = new MadfaceServer();
    }

    @After
    public void tearDown() {
        System.setOut(original_out);
        System.setErr(original_err);
    }

    @Test
    public void dashboardStartsWithNoHostsAndNoApplication() throws Exception {

        // Relative to target/, the page is read from the source webapp folder; the test checks
        // that every container the client fills exists and that the page loads the compiled client
        // script.
        String page = new String(Files.readAllBytes(Paths.get("../src/main/webapp/Madface.html")));
        for (String id : new String[] {"header", "statusContainer", "hostTableContainer", "addHostContainer", "prefsContainer", "configContainer", "consoleContainer"}) {
            assertTrue(id, page.contains("id=\"" + id + "\""));
        }
        assertTrue(page.contains("madface/madface.nocache.js"));

        JSONObject status = (JSONObject) JSONParser.parse(server.getHostsStatus());
        assertEquals(0, status.getJSONArray("Rows").length());
        // The status is returned only when it has changed since the last call; an unchanged list
        // gives the literal no change.
        assertEquals("no change", server.getHostsStatus());

        JSONObject configuration = (JSONObject) JSONParser.parse(server.getConfiguration());
        assertEquals("", configuration.getString("APPLICATION_NAME"));
        assertEquals("no application configured", configuration.getString("APPLICATION_CONFIGURATION_STATUS"));
        JSONArray prefs = configuration.getJSONArray("PREF_NAMES");
        assertEquals("Auto-Deploy", prefs.getJSONObject(0).getString("PREFERENCE_NAME"));
        assertFalse(prefs.getJSONObject(0).getBoolean("ENABLED"));
    }

    @Test
    public void addedHostsAreListedWithTheirStatus() throws Exception {

        // One text holds three forms: a range that expands to compute-0-0 through compute-0-2, a
        // single name, and a last-octet wildcard that expands to 256 addresses.
        assertEquals("added hosts", server.add("compute-0-0 - compute-0-2\nsolo-host\n203.0.113.*", CREDENTIALS));
        assertEquals("added hosts", server.add("nobody-host", "{\"user_name\":\"\",\"password\":\"\"}"));
        // Credentials must be JSON with both fields; plain user:password text and a missing
        // password are rejected, and those hosts are not added.
        assertEquals("invalid authorization credentials", server.add("other-host", "alice:secret"));
        assertEquals("invalid authorization credentials", server.add("other-host", "{\"user_name\":\"alice\"}"));

        JSONArray rows = ((JSONObject) JSONParser.parse(server.getHostsStatus())).getJSONArray("Rows");
        // Rows follow input order: indexes 0 to 2 hold the range, 3 holds solo-host, 4 to 259 hold
        // the wildcard's .0 to .255, and 260 holds nobody-host, whose empty credentials leave it
        // in NO_AUTH.
        assertEquals(3 + 1 + 256 + 1, rows.length());
        assertEquals("compute-0-2", rows.getJSONObject(2).getString("Host"));
        assertEquals("AUTH", rows.getJSONObject(2).getString("Status"));
        assertEquals("203.0.113.255", rows.getJSONObject(259).getString("Host"));
        assertEquals("NO_AUTH", rows.getJSONObject(260).getString("Status"));
    }

    @Test
    public void hostsAreDeployedKilledAndDropped() throws Exception {

        server.add("compute-0-0 - compute-0-1\nnobody-host", CREDENTIALS);
        // nobody-host is added a second time with empty credentials, and the deploy to it below is
        // expected to fail.
        server.add("nobody-host", "{\"user_name\":\"\",\"password\":\"\"}");

        assertEquals("ok", server.deploy("compute-0-0"));
        assertEquals("ok", server.deploy("compute-0-1"));
        assertTrue(server.getHostsStatus().contains("{\"Host\":\"compute-0-0\",\"Status\":\"RUNNING\"}"));
        assertTrue(server.deploy("nobody-host").startsWith("error deploying to host: "));

        // Killing a running host returns it to AUTH rather than removing it; only drop takes it
        // out of the status list.
        assertEquals("ok", server.kill("compute-0-0"));
        assertTrue(server.getHostsStatus().contains("{\"Host\":\"compute-0-0\",\"Status\":\"AUTH\"}"));

        assertEquals("ok", server.drop("compute-0-1"));
        assertFalse(server.getHostsStatus().contains("compute-0-1"));

        assertEquals("unknown host", server.deploy("compute-0-9"));
        assertEquals("unknown host", server.kill("compute-0-9"));
        assertEquals("unknown host", server.drop("compute-0-9"));
    }

    @Test
    public void configuredApplicationIsSavedAndReloaded() throws Exception {

        // The URL of target/test-classes, where TestApplicationManager is compiled, serves as the
        // application's class path.
        String classes = new File("test-classes").toURI().toURL().toString();
        JSONObject configuration = (JSONObject) JSONParser.parse(server.configureApplication(TestApplicationManager.class.getName(), classes));
        assertEquals("Test Application", configuration.getString("APPLICATION_NAME"));
        // The server started with no saved configuration; a working one leaves no error behind.
        assertEquals("", configuration.getString("APPLICATION_CONFIGURATION_STATUS"));
        assertEquals(TestApplicationManager.class.getName(), configuration.getString("APPLICATION_ENTRYPOINT"));
        assertEquals(classes, configuration.getString("APPLICATION_URL_CLASSPATH"));
        // The class path must reach config.properties itself, and a second server built below must
        // load the application from that file.
        assertEquals(classes, new uk.ac.ixvania.cs.nds.util.PropertiesWrapper(CONFIG).getProperty("APPLICATION_URL_CLASSPATH"));

        JSONObject reloaded = (JSONObject) JSONParser.parse(new MadfaceServer().getConfiguration());
        assertEquals("Test Application", reloaded.getString("APPLICATION_NAME"));

        // Empty entrypoint and class path clear the application; a URL without a protocol and an
        // unknown class each leave a status message, and the malformed URL one is also returned by
        // getApplicationConfigurationStatus.
        assertEquals("no application configured", ((JSONObject) JSONParser.parse(server.configureApplication("", ""))).getString("APPLICATION_CONFIGURATION_STATUS"));
        assertTrue(server.configureApplication("some.Entry", "notaurl").contains("\"APPLICATION_CONFIGURATION_STATUS\":\"malformed URL(s): no protocol: notaurl\""));
        assertTrue(server.getApplicationConfigurationStatus().startsWith("malformed URL(s): "));
        assertTrue(server.configureApplication("no.such.Entry", classes).contains("error configuring entrypoint class: no.such.Entry"));
    }

    @Test
    public void preferencesReachTheConsoleAndTheManager() throws Exception {

        // While Use Console is enabled, text printed to System.out shows in getConsoleText; after
        // it is disabled, later output no longer does.
        assertEquals("ok", server.setPrefEnabled("Use Console", true));
        System.out.println("to the console");
        assertTrue(server.getConsoleText().contains("to the console"));
        assertEquals("ok", server.setPrefEnabled("Use Console", false));
        System.out.println("not to the console");
        assertFalse(server.getConsoleText().contains("not to the console"));

        // Other preferences appear in the configuration JSON's PREF_NAMES list with their ENABLED
        // flag, and unknown names are refused.
        assertEquals("ok", server.setPrefEnabled("Auto-Kill", true));
        assertTrue(server.getConfiguration().contains("{\"PREFERENCE_NAME\":\"Auto-Kill\",\"ENABLED\":true}"));
        assertEquals("ok", server.setPrefEnabled("Discard Errors", false));
        assertTrue(server.setPrefEnabled("No Such Preference", true).startsWith("unknown preference"));
    }

    @Test
    public void mainPrintsItsMessage() throws Exception {

        // The console text must equal Main's single line exactly, so a new server's console starts
        // empty and holds only what was printed after Use Console was enabled.
        server.setPrefEnabled("Use Console", true);
        Main.main(new String[0]);
        assertEquals("Installed successfully" + System.lineSeparator(), server.getConsoleText());
    }
}
