/*
 * Serves remote calls from a browser front end by forwarding each one to a single MadfaceManager
 * and returning either a short message string or JSON text. The constructor first routes
 * System.out and System.err through ServerConsoleStream. It then reads the saved entrypoint and
 * classpath from the properties wrapper and configures the application with them. A successful
 * configuration writes those values back to the wrapper. Host status is built from the manager's
 * host descriptors and the application's single-host scanners, and a poll whose result is
 * unchanged gets a short no-change reply instead of the full table.
 */
package uk.ac.ixvania.cs.madface.server;

import static uk.ac.ixvania.cs.madface.shared.Constants.HOST_DEPLOY_ERROR_MESSAGE;
import static uk.ac.ixvania.cs.madface.shared.Constants.JSON_HOST_FIELD;
import static uk.ac.ixvania.cs.madface.shared.Constants.JSON_STATUS_FIELD;
import static uk.ac.ixvania.cs.madface.shared.Constants.KILL_ERROR_MESSAGE;
import static uk.ac.ixvania.cs.madface.shared.Constants.NO_CHANGE_MESSAGE;
import static uk.ac.ixvania.cs.madface.shared.Constants.RESULT_OK;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uk.ac.ixvania.cs.madface.shared.IMadfaceServiceGWT;
import uk.ac.ixvania.cs.nds.madface.Credentials;
import uk.ac.ixvania.cs.nds.madface.HostDescriptor;
import uk.ac.ixvania.cs.nds.madface.MadfaceManager;
import uk.ac.ixvania.cs.nds.madface.URL;
import uk.ac.ixvania.cs.nds.madface.exceptions.InvalidCredentialsException;
import uk.ac.ixvania.cs.nds.madface.interfaces.IApplicationManager;
import uk.ac.ixvania.cs.nds.madface.interfaces.IHostScanner;
import uk.ac.ixvania.cs.nds.madface.interfaces.ISingleHostScanner;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONArray;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONObject;
import uk.ac.ixvania.cs.nds.util.PropertiesWrapper;

public class MadfaceServer extends RemoteServiceServlet implements IMadfaceServiceGWT {

	private static final long serialVersionUID = 2533992984879956916L;
	
	/**
	 * Read by ServerConsoleStream on every write; while true, redirected output goes into
	 * output_buffer instead of the original streams. It starts false, and only the "Use Console"
	 * preference changes it.
	 */
	private boolean use_console = false;
	
	/**
	 * Holds all text captured while use_console is true; nothing in this class clears it, so
	 * getConsoleText returns everything captured since construction.
	 */
	private StringBuffer output_buffer;
	
	/**
	 * Empty after a successful configuration; otherwise it holds the no-application message or the
	 * last failure with its exception text.
	 */
	private String configuration_status = "";
	
	/**
	 * Starts empty, so the first getHostsStatus call always returns the full table, because the
	 * text of a JSON object is never empty.
	 */
	private String previous_host_status_result = "";
	private final PropertiesWrapper properties;
	
	private final MadfaceManager manager = new MadfaceManager();
	
	private static final String NO_APPLICATION_CONFIGURED = "no application configured";
	private static final String ENTRYPOINT_ERROR_MESSAGE = "error configuring entrypoint class";
	private static final String MALFORMED_URLS_ERROR_MESSAGE = "malformed URL(s)";
	private static final String APPLICATION_NAME_KEY = "APPLICATION_NAME";
	private static final String APPLICATION_CONFIGURATION_STATUS_KEY = "APPLICATION_CONFIGURATION_STATUS";
	private static final String PREF_NAMES_KEY = "PREF_NAMES";
	private static final String APPLICATION_URL_CLASSPATH_KEY = "APPLICATION_URL_CLASSPATH";
	private static final String APPLICATION_ENTRYPOINT_KEY = "APPLICATION_ENTRYPOINT";
	private static final String ERROR_RECORDING_APPLICATION_CONFIGURATION = "error recording application configuration";
	
	private static final String CONFIG_PROPERTIES_NAME = "config.properties";
	private static final String INVALID_AUTHORIZATION_CREDENTIALS = "invalid authorization credentials";
	private static final String ADDED_HOSTS_MESSAGE = "added hosts";
	private static final String UNKNOWN_HOST_ERROR_MESSAGE = "unknown host";
	
	private static final String HEADERS_KEY = "Headers";
	private static final String ROWS_KEY = "Rows";
	private static final String ATTRIBUTE_KEY_BASE = "Attribute";
	
	/**
	 * The one preference handled by this servlet itself; every other name goes to the manager.
	 */
	private static final String USE_CONSOLE = "Use Console";
	
	
	public MadfaceServer() throws IOException, ClassNotFoundException, InstantiationException, IllegalAccessException {
		
		// Must run before loadConfiguration so output printed while configuring passes through
		// ServerConsoleStream; System.setOut affects the whole process, not just this servlet.
		setIOStreams();

		properties = new PropertiesWrapper(new File(CONFIG_PROPERTIES_NAME));
		
		// Needs properties already set; if either saved value is null or empty, the application
		// manager is cleared and the status reads "no application configured".
		loadConfiguration();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getApplicationConfigurationStatus() {
		
		return configuration_status;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String drop(String host) {
		
		// getHostDescriptor throws UnknownHostException for a host not in the pool, in which case
		// nothing is dropped.
		try {
			HostDescriptor host_descriptor = manager.getHostDescriptor(host);
			
			manager.drop(host_descriptor);
		
			return RESULT_OK;
		
		} catch (UnknownHostException e) {
			return UNKNOWN_HOST_ERROR_MESSAGE;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getHostsStatus() {

		// Synchronizing on the collection the manager returns makes concurrent status polls build
		// rows and update previous_host_status_result one at a time, as long as the manager
		// returns the same object each call.
		synchronized (manager.getHostDescriptors()) {
			
			IApplicationManager application_manager = manager.getApplicationManager();
			
			// With no application configured, the null scanner list gives empty headers, and each
			// row has only Host and Status.
			List<ISingleHostScanner> single_scanners = application_manager != null ? application_manager.getSingleScanners() : null;
	
			JSONObject application_headers = getApplicationHeaders(single_scanners);
			JSONArray rows = getRows(single_scanners);
			
			JSONObject result = new JSONObject();
				
			result.put(HEADERS_KEY, application_headers);
			result.put(ROWS_KEY, rows);
			
			final String result_string = result.toString();
			
			// If the refresh result hasn't changed since the last refresh, return NO_CHANGE_MESSAGE instead
			if(result_string.equals(previous_host_status_result)) {
				return NO_CHANGE_MESSAGE;
			} else {
				// Only a changed result is remembered; for example, two identical polls in a row
				// return the JSON and then "no change".
				previous_host_status_result = result_string;
				return result_string;
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String kill(String host) {

		try {
			HostDescriptor host_descriptor = manager.getHostDescriptor(host);
			
			manager.kill(host_descriptor, true);
		
			return RESULT_OK;
		
		} catch (UnknownHostException e1) {
			return UNKNOWN_HOST_ERROR_MESSAGE;
		} catch (Exception e) {
			// Any other failure is reported as the prefix followed by the exception's class name
			// and message, for example "error killing application on host: java.io.IOException :
			// reason".
			return KILL_ERROR_MESSAGE + e.getClass().getName() + " : " + e.getMessage();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getConsoleText() {
		
		// Returns the whole buffer on every call, not only the text added since the last call.
		return output_buffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String deploy(String host) {
		
		try {
			HostDescriptor host_descriptor = manager.getHostDescriptor(host);
			host_descriptor.getProcessManager().setDiscardErrors(manager.errorsAreDiscarded()); // use the manager's error-discard setting
			manager.deploy(host_descriptor);
		
			return RESULT_OK;
		
		} catch (UnknownHostException e1) {
			return UNKNOWN_HOST_ERROR_MESSAGE;
		} catch (Exception e) {
			return HOST_DEPLOY_ERROR_MESSAGE + e.getClass().getName() + " : " + e.getMessage();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String setPrefEnabled(String pref_name, boolean enabled) {
		
		// "Use Console" is handled here; every other name, including an unknown one, goes to the
		// manager, and its reply string is returned unchanged.
		if(pref_name.equals(USE_CONSOLE)) {
			
			return setUseConsole(enabled);

		} else {

			return manager.setPrefEnabled(pref_name, enabled);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getConfiguration() {
		
		JSONObject config = new JSONObject();
		JSONArray pref_names = new JSONArray();
		
		Class<? extends IApplicationManager> application_entrypoint = manager.getApplicationEntrypoint();
		// When nothing is configured, empty strings stand in for the entrypoint and application
		// name, so the keys are always present.
		config.put(APPLICATION_ENTRYPOINT_KEY, application_entrypoint != null ? application_entrypoint.getName() : "");
		config.put(APPLICATION_URL_CLASSPATH_KEY, urlsToPath(manager.getApplicationUrls()));
		
		IApplicationManager application_manager = manager.getApplicationManager();
		config.put(APPLICATION_NAME_KEY, application_manager != null ? application_manager.getApplicationName() : "");
		config.put(APPLICATION_CONFIGURATION_STATUS_KEY, configuration_status);
		
		Map<String, IHostScanner> scanner_map = manager.getScannerMap(); // build the scanner configuration list
		// Adds one object per scanner with its name and enabled flag, in the map's key order; "Use
		// Console" is not part of this list.
		for(String pref_name : scanner_map.keySet()) 
		{
			JSONObject pref = new JSONObject();
			
			pref.put("PREFERENCE_NAME", pref_name);
			pref.put("ENABLED", scanner_map.get(pref_name).isEnabled());
			
			pref_names.put(pref);
		}
		
		config.put(PREF_NAMES_KEY, pref_names);
		
		return config.toString();
	}

	private void saveConfiguration() throws IOException {
		
		// Takes the values from the manager after configuration, so what is stored is what the
		// manager accepted; a null entrypoint here throws NullPointerException, which
		// configureApplication reports as an entrypoint error.
		String application_entrypoint_name = manager.getApplicationEntrypoint().getName();
		String application_url_classpath = urlsToPath(manager.getApplicationUrls());
		
		saveConfiguration(application_entrypoint_name, application_url_classpath);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String add(String multi_line_host_patterns, String serialized_credentials) {

		try {
			// The Credentials constructor parses the serialized string, and a malformed one ends
			// in the invalid-credentials reply; the success reply does not say how many hosts were
			// added.
			manager.add(multi_line_host_patterns, new Credentials(serialized_credentials));
			return ADDED_HOSTS_MESSAGE;
		} catch (InvalidCredentialsException e) {
			return INVALID_AUTHORIZATION_CREDENTIALS;
		}
	}
	
	private void loadConfiguration() {
		
		String saved_application_entrypoint_name = properties.getProperty(APPLICATION_ENTRYPOINT_KEY);
		String saved_application_url_classpath = properties.getProperty(APPLICATION_URL_CLASSPATH_KEY);
		
		configureApplication(saved_application_entrypoint_name, saved_application_url_classpath);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String configureApplication(String application_entrypoint_name, String application_url_classpath) {
		
		// A missing or empty entrypoint or classpath clears the application but leaves the stored
		// properties as they are.
		if(application_entrypoint_name == null || application_entrypoint_name.equals("") || application_url_classpath == null || application_url_classpath.equals("")) {
				
				manager.setApplicationManager(null);		
				
				configuration_status = NO_APPLICATION_CONFIGURED;
					
			} else {
				
				// The three manager steps run in this order, and saving happens only after all of
				// them succeed, so a failing entrypoint or classpath is never written to the
				// properties.
				try {
					manager.configureApplicationUrls(application_url_classpath);
				
					manager.configureApplicationManagerClass(application_entrypoint_name);
					
					manager.configureApplication();
					
					saveConfiguration();
					
					configuration_status = "";
					
				} catch (MalformedURLException e) {
					
					manager.setApplicationManager(null);
					
					configuration_status = MALFORMED_URLS_ERROR_MESSAGE + ": " + e.getMessage();
					
				} catch (IOException e) {
					
					manager.setApplicationManager(null);
					
					configuration_status = ERROR_RECORDING_APPLICATION_CONFIGURATION + ": " + e.getMessage();

				} catch(Exception e) {
					
					manager.setApplicationManager(null);
					
					configuration_status = ENTRYPOINT_ERROR_MESSAGE + ": " + e.getMessage();
				}
			}
		
		// The returned JSON includes the new status, so the caller can tell success (an empty
		// status) from failure without a second call.
		return getConfiguration();
	}

	/**
	 * Package-private so ServerConsoleStream can reach the buffer and the flag.
	 */
	StringBuffer getOutputBuffer() {
		
		return output_buffer;
	}
	
	boolean useConsole() {
		
		return use_console;
	}
	
	/**
	 * Always replies "ok"; the flag is not written to the properties, so each new server instance
	 * starts with console capture off.
	 */
	private String setUseConsole(boolean use_console) {
		
		this.use_console = use_console;
		return RESULT_OK;
	}
	
	/**
	 * Numbers the headers from 1 in scanner order; for example, two scanners give Attribute1 and
	 * Attribute2 set to their attribute names.
	 */
	private JSONObject getApplicationHeaders(List<ISingleHostScanner> single_scanners) {
	
		JSONObject application_headers = new JSONObject();
		
		int application_attribute_no = 1;
		if (single_scanners != null) {
			for (ISingleHostScanner scanner : single_scanners) {
				application_headers.put(ATTRIBUTE_KEY_BASE + application_attribute_no++, scanner.getAttributeName());
			}
		}
		return application_headers;
	}
	
	private JSONArray getRows(List<ISingleHostScanner> single_scanners) {
		
		JSONArray rows = new JSONArray();
		
		int application_attribute_no;
		for(HostDescriptor host_descriptor : manager.getHostDescriptors()) {
			
			JSONObject row = new JSONObject();
			
			row.put(JSON_HOST_FIELD, host_descriptor.getHost());
			row.put(JSON_STATUS_FIELD, host_descriptor.getHostState().toString());
			
			// Reset for each host, so each row's AttributeN matches header AttributeN, the Nth
			// scanner's attribute.
			application_attribute_no = 1;
			if(single_scanners != null) {
				for (ISingleHostScanner scanner : single_scanners) {
					
					row.put(ATTRIBUTE_KEY_BASE + application_attribute_no++, (String)host_descriptor.getAttributes().get(scanner.getAttributeName()));
				}
			}
			rows.put(row);
		}    		
		return rows;
	}
	
	private void saveConfiguration(String application_entrypoint_name, String application_url_classpath) throws IOException {
		
		properties.setProperty(APPLICATION_ENTRYPOINT_KEY, application_entrypoint_name);
		properties.setProperty(APPLICATION_URL_CLASSPATH_KEY, application_url_classpath);
	}
	
	/**
	 * Joins the URLs in the set's iteration order with ";" separators; for example, URLs a and b
	 * give "a;b", and an empty set gives "".
	 */
	private String urlsToPath(Set<URL> urls) {
		
		StringBuilder builder = new StringBuilder();
		
		for(URL url : urls) {
			
			if(builder.length() > 0) builder.append(";"); // do not append separator before appending the first url
			
			builder.append(url);
		}
		
		return builder.toString();
	}
	
	/**
	 * The buffer is created before the streams are installed, so ServerConsoleStream never finds
	 * it null. Each redirect keeps the stream it replaces so output can still reach the real
	 * console, and autoflush pushes text through after every println.
	 */
	private void setIOStreams() {
		
		output_buffer = new StringBuffer();
		PrintStream server_out_stream = new PrintStream(new ServerConsoleStream(this, System.out), true);
		PrintStream server_err_stream = new PrintStream(new ServerConsoleStream(this, System.err), true);
		
		System.setOut(server_out_stream);
		System.setErr(server_err_stream);
	}
}
