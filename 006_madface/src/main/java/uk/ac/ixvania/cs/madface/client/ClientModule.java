/*
 * Builds a browser page for deploying an application to remote hosts and watching them, talking to
 * the server only through the asynchronous service made in onModuleLoad. Every ten seconds a timer
 * fetches a JSON host status report, sorts its rows and writes them into a table with per-host
 * drop, kill or deploy buttons, and also fetches the server console text. Collapsible forms send
 * new host addresses with credentials and the application's jar URLs and entrypoint. The
 * configuration reply fills those forms, the page header and a set of preference check boxes.
 * Buttons and check boxes only send requests and report the reply in the status line; host rows
 * change on the next status reply.
 */
package uk.ac.ixvania.cs.madface.client;

import static uk.ac.ixvania.cs.madface.shared.Constants.HOST_DEPLOY_ERROR_MESSAGE;
import static uk.ac.ixvania.cs.madface.shared.Constants.JSON_ERROR_MESSAGE;
import static uk.ac.ixvania.cs.madface.shared.Constants.JSON_HOST_FIELD;
import static uk.ac.ixvania.cs.madface.shared.Constants.JSON_STATUS_FIELD;
import static uk.ac.ixvania.cs.madface.shared.Constants.KILL_ERROR_MESSAGE;
import static uk.ac.ixvania.cs.madface.shared.Constants.NO_CHANGE_MESSAGE;
import static uk.ac.ixvania.cs.madface.shared.Constants.RESULT_OK;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.DisclosurePanel;
import com.google.gwt.user.client.ui.FlexTable;
import com.google.gwt.user.client.ui.Grid;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.PasswordTextBox;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TextArea;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uk.ac.ixvania.cs.madface.shared.IMadfaceServiceGWT;
import uk.ac.ixvania.cs.madface.shared.IMadfaceServiceGWTAsync;

class ClientModule implements EntryPoint {

	/**
	 * Period in milliseconds between rounds of status and console requests.
	 */
	private static final int HOST_STATUS_REQUEST_INTERVAL = 10000; // 10 seconds
	private static final int PANEL_BORDER_WIDTH = 1;
	private static final String ERROR_PREFIX = "error: ";
	private static final String STATUS_CONTAINER_ID = "statusContainer";
	private static final String HOST_TABLE_CONTAINER_ID = "hostTableContainer";
	private static final String ADD_HOST_CONTAINER_ID = "addHostContainer";
	private static final String PREFS_CONTAINER_ID = "prefsContainer";
	private static final String CONFIG_CONTAINER_ID = "configContainer";
	private static final String CONSOLE_CONTAINER_ID = "consoleContainer";
	private static final String ITALIC_STYLE = "italic";
	private static final String TABLE_HEADER_STYLE = "table-header";
	private static final String ADD_HOSTS_LABEL_STYLE = "add-hosts-label";
	private static final String HINT_STYLE = "hint";
	private static final String EMPTY_TABLE_MESSAGE = "no hosts yet";
	private static final String HOST_DROP_MESSAGE = "host dropped: ";
	private static final String HOST_DEPLOY_MESSAGE = "host deployed: ";
	private static final String KILL_MESSAGE = "application killed on host: ";
	private static final String HOST_DROP_ERROR_MESSAGE = "error dropping host: ";
	private static final String PREF_ERROR_MESSAGE = "error setting preference: ";
	private static final String HOSTS_LABEL = "Hosts:";
	private static final String USERNAME_LABEL = "Username:";
	private static final String PASSWORD_LABEL = "Password:";
	private static final String ADD_HOSTS_LABEL = "Add Hosts...";
	private static final String SUBMIT_BUTTON_LABEL = "Submit";
	private static final String APPLICATION_URLS_LABEL = "Application URLs:";
	private static final String APPLICATION_ENTRYPOINT_LABEL = "Application Entrypoint:";
	private static final String CONFIG_LABEL = "Configure Application...";
	private static final String PREFS_LABEL = "Preferences...";
	private static final String SERVER_CONSOLE_LABEL = "Server Console";
	private static final String DROP_BUTTON_LABEL = "drop";
	private static final String DEPLOY_BUTTON_LABEL = "deploy";
	private static final String KILL_BUTTON_LABEL = "kill";
	private static final String DROP_ALL_BUTTON_LABEL = "drop all";
	private static final String KILL_ALL_BUTTON_LABEL = "kill all";
	private static final String USE_CONSOLE_LABEL = "Use Console";
	private static final String DISCARD_ERRORS_LABEL = "Discard Errors";
	private static final boolean CONSOLE_ENABLED_BY_DEFAULT = true;
	private static final boolean DISCARD_ERRORS_BY_DEFAULT = true;
	private static final String HOSTS_TEXT_AREA_WIDTH = "300px";
	private static final String HOST_TEXT_AREA_HEIGHT = "100px";
	private static final String SERVER_CONSOLE_HEIGHT = "300px";
	private static final String SERVER_CONSOLE_WIDTH = "600px";
	private static final String HOSTS_HELP_TEXT = "each line can contain a single address, or a range e.g. <span style=\"font-style:italic;\">compute-0-0 - compute-0-56</span>, or a wild-carded IP range e.g. <span style=\"font-style:italic;\">203.0.113.*</span>";
	private static final String USERNAME_HELP_TEXT = "user with SSH access to the machine(s)";
	private static final String PASSWORD_HELP_TEXT = "password for the specified user";
	private static final String APPLICATION_URLS_HELP_TEXT = "URLs where library jars can be obtained, separated by semicolons";
	private static final String APPLICATION_ENTRYPOINT_HELP_TEXT = "fully qualified name of entrypoint class implementing <a href=\"http://build.example:8080/hudson/job/nds/javadoc/uk/ac/ixvania/cs/nds/remote_management/IApplicationManager.html\">IApplicationManager</a>";
	private static final String AUTH = "AUTH";
	private static final String RUNNING = "RUNNING";
	/**
	 * Host table columns are: 0 host name, 1 state, 2 drop button, 3 kill or deploy button, and
	 * from 4 onward the application attributes, so AttributeN lands in column N plus this value.
	 */
	private static final int KILL_DEPLOY_BUTTON_COLUMN_INDEX = 3; // application attributes follow
	private static final int CONSOLE_PANEL_SPACING = 5;
	private static final int INNER_PREFS_PANEL_SPACING = 5;
	/**
	 * Keys of the JSON credentials object that makeCredentials builds for the add request.
	 */
	public static final String USER_NAME_KEY = "user_name";
	public static final String PASSWORD_KEY = "password";

	/**
	 * Every server call goes through this one asynchronous proxy; it must exist before any check
	 * box is built, because PrefCheckBox sends a request from its constructor.
	 */
	private IMadfaceServiceGWTAsync host_status_service;

	private HTML status_panel;
	private VerticalPanel host_table_panel;
	private DisclosurePanel add_hosts_panel;
	private DisclosurePanel prefs_panel;
	private DisclosurePanel config_panel;
	private VerticalPanel console_panel;
	private TextArea server_console_panel;
	private VerticalPanel inner_prefs_panel;

	private FlexTable host_table;
	private TextArea application_urls_text_area;
	private TextBox application_entrypoint_text_box;
	private Label header_label;
	private Button drop_all_button;
	private Button kill_all_button;

	/**
	 * JSON field that json_comparator sorts rows by; header clicks switch it between the host and
	 * status fields.
	 */
	private String sort_key;
	/**
	 * Row objects of the latest status reply, re-sorted in place on each redraw.
	 */
	private List<JSONObject> host_info_list;
	/**
	 * Rows array of the latest status reply; it stays null until the first reply, and
	 * updateHostTable draws nothing while it is null.
	 */
	private JSONArray rows;
	private boolean use_console;

	private Comparator<JSONObject> json_comparator;
	/**
	 * Host names drawn by the last redraw, which the drop all button walks.
	 */
	private Set<String> hosts;
	/**
	 * Subset of hosts whose state was RUNNING, which the kill all button walks.
	 */
	private Set<String> running_hosts;

	/**
	 * Preference check boxes built from server preference names, keyed by name so that each name
	 * gets only one box across repeated configuration replies.
	 */
	private Map<String, CheckBox> check_boxes;

	public void onModuleLoad() {

		// The service must be created before the panels, since createPrefsPanel builds check boxes
		// that send their initial value at once.
		host_status_service = GWT.create(IMadfaceServiceGWT.class); // use it to get the service interface.
		use_console = CONSOLE_ENABLED_BY_DEFAULT;
		sort_key = JSON_HOST_FIELD;
		host_info_list = new ArrayList<>();

		// Compares the string value of the current sort_key field, so every row needs that field
		// as a JSON string; the field is read at compare time, so changing sort_key changes the
		// next sort.
		json_comparator = new Comparator<JSONObject>() {
			@Override
			public int compare(JSONObject o1, JSONObject o2) {
				String val1 = o1.get(sort_key).isString().stringValue();
				String val2 = o2.get(sort_key).isString().stringValue();
				return val1.compareTo(val2);
			}
		};

		hosts = new HashSet<>();
		running_hosts = new HashSet<>();

		check_boxes = new HashMap<>();

		// Building the panels also assigns host_table, the config form fields and
		// inner_prefs_panel, which the reply handlers below write into.
		status_panel = createStatusPanel();
		host_table_panel = createHostTablePanel();
		add_hosts_panel = createAddHostsPanel();
		prefs_panel = createPrefsPanel();
		config_panel = createConfigPanel();
		console_panel = createConsolePanel();

		addToRootPanel(status_panel, STATUS_CONTAINER_ID);
		addToRootPanel(host_table_panel, HOST_TABLE_CONTAINER_ID);
		addToRootPanel(add_hosts_panel, ADD_HOST_CONTAINER_ID);
		addToRootPanel(prefs_panel, PREFS_CONTAINER_ID);
		addToRootPanel(config_panel, CONFIG_CONTAINER_ID);
		addToRootPanel(console_panel, CONSOLE_CONTAINER_ID);

		// The header must exist before the configuration request, whose reply sets its text.
		header_label = new Label("Unconfigured Application Deployment");
		addToRootPanel(header_label, "header");

		// Both calls only schedule work; their replies arrive later, after this method has
		// returned.
		startHostStatusRequestTimer();
		getInitialApplicationConfig();
	}

	protected boolean useConsole() {
		return use_console;
	}

	private HTML createStatusPanel() {
		HTML panel = new HTML();
		panel.addStyleName("status");
		panel.setHeight("30px");
		return panel;
	}

	private void getInitialApplicationConfig() {

		// The reply is the same configuration JSON that configureApplication returns, so both go
		// through processApplicationConfiguration.
		host_status_service.getConfiguration(new AsyncCallback<String>() {
			@Override
			public void onFailure(Throwable caught) {
				status_panel.setText(ERROR_PREFIX + caught.getMessage());
			}

			@Override
			public void onSuccess(String result) {
				processApplicationConfiguration(result);
			}
		});
	}

	/**
	 * A reply equal to NO_CHANGE_MESSAGE leaves the table as it is; any other reply is parsed as a
	 * JSON object holding Headers and Rows.
	 */
	private void updateHostTable(String host_info) {

		if (!host_info.equals(NO_CHANGE_MESSAGE)) {
			JSONObject top_level_object = JSONParser.parseStrict(host_info).isObject();
			// Headers are written first, so that header row 0 is filled before the data rows are
			// redrawn.
			getApplicationHeaders(top_level_object);
			getRows(top_level_object);
		}
	}

	private void getRows(JSONObject top_level_object) {
		rows = top_level_object.get("Rows").isArray();

		// The list is rebuilt from scratch for each reply rather than merged with earlier rows.
		host_info_list.clear();
		int row_count = 0;
		if (rows == null) {
			status_panel.setText(JSON_ERROR_MESSAGE);
		}
		else {
			for (; row_count < rows.size(); row_count++) {
				JSONObject row = rows.get(row_count).isObject();
				host_info_list.add(row);
			}
			// Table rows are: 0 header, 1 to n hosts, n+1 the button row. Removing from the bottom
			// down to row_count+1 keeps exactly the header and the first row_count rows. Example:
			// three old hosts fill rows 0 to 4; a reply with one host removes rows 4, 3 and 2, and
			// the redraw then puts the buttons in row 2. With zero rows only the header is left.
			for (int extra_row = host_table.getRowCount() - 1; extra_row > row_count; extra_row--) {
				host_table.removeRow(extra_row);
			}
			updateHostTable();
		}
	}

	/**
	 * Reads Attribute1, Attribute2 and so on until the first missing number, and writes each as a
	 * header cell from column 4 onward; a gap in the numbering ends the scan.
	 */
	private void getApplicationHeaders(JSONObject top_level_object) {
		JSONObject application_headers = top_level_object.get("Headers").isObject();
		int attribute_count = 1;
		while (true) {
			JSONValue value = application_headers.get("Attribute" + attribute_count);
			if (value == null) {
				break;
			}
			String header = value.isString().stringValue();
			int column = attribute_count + KILL_DEPLOY_BUTTON_COLUMN_INDEX;
			host_table.setText(0, column, header);
			host_table.getFlexCellFormatter().addStyleName(0, column, TABLE_HEADER_STYLE);
			attribute_count++;
		}
	}

	/**
	 * Redraws every data row from host_info_list in sort order. It is called both after a status
	 * reply and on a header click, which only re-sorts the rows already held.
	 */
	private void updateHostTable() {
		// Nothing to draw before the first status reply, or after one whose rows could not be read.
		if (rows == null) {
			return;
		}
		// Sorting reorders rows, so the host and running sets are rebuilt below to match what is
		// drawn.
		Collections.sort(host_info_list, json_comparator);
		hosts.clear();
		running_hosts.clear();
		// Data row i goes in table row i+1, below the header.
		for (int row_count = 0; row_count < rows.size(); row_count++) {
			JSONObject row = host_info_list.get(row_count);
			String host = row.get(JSON_HOST_FIELD).isString().stringValue();
			String state = row.get(JSON_STATUS_FIELD).isString().stringValue();
			if (host == null || state == null) {
				status_panel.setText(JSON_ERROR_MESSAGE);
			}
			else {
				hosts.add(host);
				host_table.setText(row_count + 1, 0, host);
				host_table.setText(row_count + 1, 1, state);
				// A fresh drop button is created on every redraw and replaces the widget already
				// in that cell.
				host_table.setWidget(row_count + 1, KILL_DEPLOY_BUTTON_COLUMN_INDEX - 1, new DropButton(host));
				// Only RUNNING rows get a kill button and attribute cells; AUTH rows get a deploy
				// button; any other state leaves columns 3 onward blank.
				if (state.equals(RUNNING)) {
					running_hosts.add(host);
					host_table.setWidget(row_count + 1, KILL_DEPLOY_BUTTON_COLUMN_INDEX, new KillButton(host));
					updateApplicationAttributes(row_count, row);
				}
				else {
					// Blanks the kill or deploy cell and any attributes left over from when this
					// row held a running host, since rows are reused after sorting.
					clearRestOfRow(row_count + 1);
					if (state.equals(AUTH)) {
						host_table.setWidget(row_count + 1, KILL_DEPLOY_BUTTON_COLUMN_INDEX, new DeployButton(host));
					}
				}
				// Clears the italic style that the "no hosts yet" placeholder set on row 1.
				host_table.getFlexCellFormatter().removeStyleName(row_count + 1, 0, ITALIC_STYLE);
				// The state string itself becomes the CSS class of the state cell, so each state
				// can be styled by name.
				host_table.getFlexCellFormatter().setStyleName(row_count + 1, 1, state);
			}
		}
		// The bulk buttons sit in the row just below the last host; the removal loop in getRows
		// keeps this row index free of stale rows.
		host_table.setWidget(rows.size() + 1, KILL_DEPLOY_BUTTON_COLUMN_INDEX - 1, drop_all_button);
		host_table.setWidget(rows.size() + 1, KILL_DEPLOY_BUTTON_COLUMN_INDEX, kill_all_button);
		// Each bulk button is enabled only when its set is non-empty, for example kill all stays
		// disabled when no host is RUNNING.
		drop_all_button.setEnabled(hosts.size() > 0);
		kill_all_button.setEnabled(running_hosts.size() > 0);
	}

	/**
	 * Starts at the kill or deploy column and runs to the row's current cell count, so it clears
	 * whatever width an earlier running host left.
	 */
	private void clearRestOfRow(int row) {
		for (int column = KILL_DEPLOY_BUTTON_COLUMN_INDEX; column < host_table.getCellCount(row); column++) {
			host_table.setText(row, column, "");
		}
	}

	/**
	 * Fills AttributeN of a running host into column N+3, the same columns getApplicationHeaders
	 * uses, stopping at the first missing number.
	 */
	private void updateApplicationAttributes(int row_count, JSONObject row) {
		int attribute_count = 1;
		while (true) {
			JSONValue value = row.get("Attribute" + attribute_count);
			if (value == null) {
				break;
			}

			String attribute = value.isString().stringValue();
			host_table.setText(row_count + 1, attribute_count + KILL_DEPLOY_BUTTON_COLUMN_INDEX, attribute);
			attribute_count++;
		}
	}

	private VerticalPanel createHostTablePanel() {

		Label host_header = new Label("Host");
		Label state_header = new Label("Status");

		// Row 1 holds a placeholder until the first status reply with rows, which removes it or
		// writes over it.
		host_table = new FlexTable();
		host_table.setWidget(0, 0, host_header);
		host_table.setWidget(0, 1, state_header);
		host_table.setText(1, 0, EMPTY_TABLE_MESSAGE);
		host_table.getFlexCellFormatter().addStyleName(0, 0, TABLE_HEADER_STYLE);
		host_table.getFlexCellFormatter().addStyleName(0, 1, TABLE_HEADER_STYLE);
		host_table.getFlexCellFormatter().addStyleName(1, 0, ITALIC_STYLE);

		// Clicking a column header changes the sort field and redraws at once from the rows
		// already held, with no request sent.
		host_header.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				sort_key = JSON_HOST_FIELD;
				updateHostTable();
			}
		});

		state_header.addClickHandler(new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				sort_key = JSON_STATUS_FIELD;
				updateHostTable();
			}
		});

		// The bulk buttons are created once and moved to the current last row on each redraw.
		drop_all_button = new DropAllButton();
		kill_all_button = new KillAllButton();

		VerticalPanel host_table_panel = new VerticalPanel();
		host_table_panel.setBorderWidth(PANEL_BORDER_WIDTH);
		host_table_panel.add(host_table);
		return host_table_panel;
	}

	private DisclosurePanel createAddHostsPanel() {

		// Rows 0 to 2 hold labelled inputs with hints and row 3 the submit button; only the three
		// label cells get the label style.
		Grid add_hosts_grid = new Grid(4, 2);
		int number_of_elements = 3;
		for (int i = 0; i < number_of_elements; i++) {
			add_hosts_grid.getCellFormatter().addStyleName(i, 0, ADD_HOSTS_LABEL_STYLE);
		}

		final TextArea hosts_text_area = new TextArea();
		hosts_text_area.setHeight(HOST_TEXT_AREA_HEIGHT);
		hosts_text_area.setWidth(HOSTS_TEXT_AREA_WIDTH);
		addGridRow(add_hosts_grid, 0, hosts_text_area, HOSTS_LABEL, HOSTS_HELP_TEXT);

		final TextBox username_text_box = new TextBox();
		addGridRow(add_hosts_grid, 1, username_text_box, USERNAME_LABEL, USERNAME_HELP_TEXT);

		final PasswordTextBox password_text_box = new PasswordTextBox();
		addGridRow(add_hosts_grid, 2, password_text_box, PASSWORD_LABEL, PASSWORD_HELP_TEXT);

		Button submit_button = new Button(SUBMIT_BUTTON_LABEL);
		add_hosts_grid.setWidget(3, 0, submit_button);

		VerticalPanel box_panel = new VerticalPanel();
		box_panel.add(add_hosts_grid);
		box_panel.setStyleName("panelBox");

		final DisclosurePanel add_hosts_panel = new DisclosurePanel(ADD_HOSTS_LABEL);
		add_hosts_panel.setContent(box_panel);

		ClickHandler submit_handler = new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				callAddNewHosts(hosts_text_area, username_text_box, password_text_box, add_hosts_panel);
			}
		};

		submit_button.addClickHandler(submit_handler);

		// Pressing Enter in the password box submits the form just as the button does.
		password_text_box.addKeyUpHandler(new KeyUpHandler() {
			@Override
			public void onKeyUp(KeyUpEvent event) {
				if (event.getNativeKeyCode() == KeyCodes.KEY_ENTER) {
					callAddNewHosts(hosts_text_area, username_text_box, password_text_box, add_hosts_panel);
				}
			}
		});

		return add_hosts_panel;
	}

	private void showStatus(String status) {
		status_panel.setText(status);
	}

	private void showError(String error) {
		status_panel.setText(ERROR_PREFIX + error);
	}

	/**
	 * These two boxes are not put in check_boxes; like all PrefCheckBox instances they send their
	 * default value to the server when created.
	 */
	private DisclosurePanel createPrefsPanel() {

		inner_prefs_panel = new VerticalPanel();
		inner_prefs_panel.setSpacing(INNER_PREFS_PANEL_SPACING);

		CheckBox use_console_check_box = new PrefCheckBox(USE_CONSOLE_LABEL, CONSOLE_ENABLED_BY_DEFAULT);
		inner_prefs_panel.add(use_console_check_box);

		CheckBox discard_errors_check_box = new PrefCheckBox(DISCARD_ERRORS_LABEL, DISCARD_ERRORS_BY_DEFAULT);
		inner_prefs_panel.add(discard_errors_check_box);

		VerticalPanel box_panel = new VerticalPanel();
		box_panel.add(inner_prefs_panel);
		box_panel.setStyleName("panelBox");

		DisclosurePanel prefs_panel = new DisclosurePanel(PREFS_LABEL);
		prefs_panel.setContent(box_panel);

		return prefs_panel;
	}

	private DisclosurePanel createConfigPanel() {

		// Rows 0 and 1 hold the URLs and entrypoint inputs, row 2 the submit button.
		Grid config_grid = new Grid(3, 2);
		int number_of_elements = 2;
		for (int i = 0; i < number_of_elements; i++) {
			config_grid.getCellFormatter().addStyleName(i, 0, ADD_HOSTS_LABEL_STYLE);
		}

		application_urls_text_area = new TextArea();
		application_urls_text_area.setHeight(HOST_TEXT_AREA_HEIGHT);
		application_urls_text_area.setWidth(HOSTS_TEXT_AREA_WIDTH);
		addGridRow(config_grid, 0, application_urls_text_area, APPLICATION_URLS_LABEL, APPLICATION_URLS_HELP_TEXT);

		application_entrypoint_text_box = new TextBox();
		application_entrypoint_text_box.setWidth(HOSTS_TEXT_AREA_WIDTH);
		addGridRow(config_grid, 1, application_entrypoint_text_box, APPLICATION_ENTRYPOINT_LABEL, APPLICATION_ENTRYPOINT_HELP_TEXT);

		Button submit_button = new Button(SUBMIT_BUTTON_LABEL);
		config_grid.setWidget(2, 0, submit_button);

		VerticalPanel box_panel = new VerticalPanel();
		box_panel.add(config_grid);
		box_panel.setStyleName("panelBox");

		final DisclosurePanel config_panel = new DisclosurePanel(CONFIG_LABEL);
		config_panel.setContent(box_panel);

		ClickHandler submit_handler = new ClickHandler() {
			@Override
			public void onClick(ClickEvent event) {
				callConfigureApplication(application_urls_text_area, application_entrypoint_text_box, config_panel);
			}
		};

		submit_button.addClickHandler(submit_handler);

		return config_panel;
	}

	/**
	 * Assigns console_panel itself as well as returning it, and keeps the text area in a field so
	 * that console replies can replace its text.
	 */
	private VerticalPanel createConsolePanel() {
		server_console_panel = new TextArea();
		server_console_panel.setHeight(SERVER_CONSOLE_HEIGHT);
		server_console_panel.setWidth(SERVER_CONSOLE_WIDTH);

		console_panel = new VerticalPanel();
		console_panel.setSpacing(CONSOLE_PANEL_SPACING);
		console_panel.add(new Label(SERVER_CONSOLE_LABEL));
		console_panel.add(server_console_panel);
		return console_panel;
	}

	/**
	 * The host page must provide an element with each id used in onModuleLoad.
	 */
	private void addToRootPanel(Widget widget, String id) {
		RootPanel.get(id).add(widget);
	}

	/**
	 * Puts the label in column 0 and, in column 1, the input stacked above its HTML hint.
	 */
	private void addGridRow(Grid grid, int row, Widget widget, String label, String hint) {
		grid.setText(row, 0, label);
		VerticalPanel panel = new VerticalPanel();
		panel.add(widget);
		addHint(panel, hint);
		grid.setWidget(row, 1, panel);
	}

	private void addHint(Panel panel, String hint_text) {
		// The hint is set as HTML, so its markup, such as italic examples and links, is rendered.
		HTML label = new HTML(hint_text);
		label.addStyleName(HINT_STYLE);
		panel.add(label);
	}

	// ---- timer stuff --------

	private void startHostStatusRequestTimer() {
		// GWT timers first fire one period after scheduling, so the first status and console
		// requests go out about ten seconds after load.
		Timer t = new Timer() {
			@Override
			public void run() {
				sendHostStatusRequest();
				sendServerConsoleRequest();
			}
		};
		t.scheduleRepeating(HOST_STATUS_REQUEST_INTERVAL);
	}

	/**
	 * Set while a status request is in flight, so a slow reply does not pile up overlapping status
	 * calls; both callbacks reset it. Console requests are not guarded this way.
	 */
	private boolean request_outstanding = false;

	private void sendHostStatusRequest() {

		if (!request_outstanding) {

			request_outstanding = true;

			host_status_service.getHostsStatus(new AsyncCallback<String>() {
				@Override
				public void onFailure(Throwable caught) {
					// Show the RPC error message to the user
					status_panel.setText(ERROR_PREFIX + caught.getMessage());
					request_outstanding = false;
				}

				@Override
				public void onSuccess(String result) {
					updateHostTable(result);
					// A successful status reply clears the status line, including messages left by
					// earlier actions.
					status_panel.setText(""); // clear error message when data successfully comes back.
					request_outstanding = false;
				}
			});
		}
	}

	private void sendServerConsoleRequest() {

		host_status_service.getConsoleText(new AsyncCallback<String>() {

			@Override
			public void onFailure(Throwable caught) {
				status_panel.setText(ERROR_PREFIX + caught.getMessage());
			}

			@Override
			public void onSuccess(String result) {
				server_console_panel.setText(result);
				// Scrolling to the full content height keeps the newest console output in view
				// after each refresh.
				server_console_panel.getElement().setScrollTop(server_console_panel.getElement().getScrollHeight());
			}
		});
	}

	/**
	 * Sends the raw text of the addresses box, one entry per line as the hint describes, with the
	 * credentials as a JSON string. The panel is closed right after sending, without waiting for
	 * the reply, which is then shown in the status line.
	 */
	private void callAddNewHosts(TextArea addresses_text_area, TextBox username_text_box, PasswordTextBox password_text_box, DisclosurePanel add_hosts_panel) {
		String serialized_credentials = makeCredentials(username_text_box.getText(), password_text_box.getText());
		host_status_service.add(addresses_text_area.getText(), serialized_credentials, new AsyncCallback<String>() {

			@Override
			public void onFailure(Throwable caught) {
				showError(caught.getMessage());
			}

			@Override
			public void onSuccess(String result) {
				showStatus(result);
			}
		});
		add_hosts_panel.setOpen(false);
	}

	/**
	 * Builds a two-field JSON object, for example user u and password p give an object with
	 * user_name "u" and password "p", serialized to a string.
	 */
	private String makeCredentials(String user_name, String password) {
		JSONObject result = new JSONObject();
		result.put(USER_NAME_KEY, new JSONString(user_name));
		result.put(PASSWORD_KEY, new JSONString(password));
		return result.toString();
	}

	private void callConfigureApplication(TextArea application_urls_text_area, TextBox application_entrypoint_text_box, DisclosurePanel config_panel) {

		// The entrypoint is passed before the URLs. The reply is a full configuration, so the form
		// shows whatever values the server ends up holding.
		host_status_service.configureApplication(application_entrypoint_text_box.getText(), application_urls_text_area.getText(), new AsyncCallback<String>() {

			@Override
			public void onFailure(Throwable caught) {
				showError(caught.getMessage());
			}

			@Override
			public void onSuccess(String result) {
				processApplicationConfiguration(result);
			}
		});
		config_panel.setOpen(false);
	}

	/**
	 * Expects string fields for the URL classpath, entrypoint, name and configuration status, plus
	 * a PREF_NAMES array. An empty name gives the default header, and a name such as X gives "X
	 * Deployment".
	 */
	private void processApplicationConfiguration(String result) {

		JSONObject config = JSONParser.parseStrict(result).isObject();
		String application_url_classpath = config.get("APPLICATION_URL_CLASSPATH").isString().stringValue();
		String application_entrypoint = config.get("APPLICATION_ENTRYPOINT").isString().stringValue();
		String application_name = config.get("APPLICATION_NAME").isString().stringValue();
		String configuration_status = config.get("APPLICATION_CONFIGURATION_STATUS").isString().stringValue();

		application_urls_text_area.setText(application_url_classpath);
		application_entrypoint_text_box.setText(application_entrypoint);
		header_label.setText(application_name.equals("") ? "Unconfigured Application Deployment" : application_name + " Deployment");
		addPrefToggles(config.get("PREF_NAMES").isArray());
		showStatus(configuration_status);
	}

	/**
	 * Adds a check box for each preference name not seen before; boxes that already exist keep
	 * their state and are not updated from the reply's ENABLED value.
	 */
	private void addPrefToggles(JSONArray array) {
		// The two toggles are linked once, in the reply that first gives both of them.
		boolean toggles_new = !check_boxes.containsKey("Auto-Kill") || !check_boxes.containsKey("Auto-Deploy");
		for (int i = 0; i < array.size(); i++) {
			JSONObject object = array.get(i).isObject();
			String pref_name = object.get("PREFERENCE_NAME").isString().stringValue();
			boolean enabled = object.get("ENABLED").isBoolean().booleanValue();
			if (!check_boxes.containsKey(pref_name)) {
				CheckBox pref_check_box = new PrefCheckBox(pref_name, enabled);
				inner_prefs_panel.add(pref_check_box);
				check_boxes.put(pref_name, pref_check_box);
			}
		}

		// Auto-Kill and Auto-Deploy exclude each other: checking one unchecks the other with
		// events fired, so the unchecked box also sends false to the server. toggles_new ensures
		// these handlers are added only once.
		final CheckBox auto_kill_check_box = check_boxes.get("Auto-Kill");
		final CheckBox auto_deploy_check_box = check_boxes.get("Auto-Deploy");
		if (toggles_new && auto_kill_check_box != null && auto_deploy_check_box != null) {
			auto_kill_check_box.addClickHandler(new ClickHandler() {
				@Override
				public void onClick(ClickEvent event) {
					if (auto_kill_check_box.getValue()) {
						auto_deploy_check_box.setValue(false, true);
					}
				}
			});
			auto_deploy_check_box.addClickHandler(new ClickHandler() {
				@Override
				public void onClick(ClickEvent event) {
					if (auto_deploy_check_box.getValue()) {
						auto_kill_check_box.setValue(false, true);
					}
				}
			});
		}
	}

	/**
	 * A successful drop only reports in the status line; the row stays until a later status reply
	 * leaves it out.
	 */
	private void callDropHost(final String host) {
		host_status_service.drop(host, new AsyncCallback<String>() {

			@Override
			public void onFailure(Throwable caught) {
				showError(HOST_DROP_ERROR_MESSAGE + host);
			}

			@Override
			public void onSuccess(String result) {
				showStatus(HOST_DROP_MESSAGE + host);
			}
		});
	}

	private void callKillApplication(final String host) {
		host_status_service.kill(host, new AsyncCallback<String>() {

			@Override
			public void onFailure(Throwable caught) {
				showError(KILL_ERROR_MESSAGE + host);
			}

			@Override
			public void onSuccess(String result) {
				// Any reply other than RESULT_OK is shown as an error, with the server's text
				// appended.
				if (result.equals(RESULT_OK)) {
					showStatus(KILL_MESSAGE + host);
				}
				else {
					showError(KILL_ERROR_MESSAGE + host + " : " + result);
				}
			}
		});
	}

	private class DropButton extends Button {

		public DropButton(final String host) {
			super(DROP_BUTTON_LABEL);
			addClickHandler(new ClickHandler() {
				@Override
				public void onClick(ClickEvent event) {
					callDropHost(host);
				}
			});
		}
	}

	/**
	 * Sends one drop request per host drawn in the last redraw; each reply reports separately, so
	 * the status line shows whichever arrives last.
	 */
	private class DropAllButton extends Button {

		public DropAllButton() {
			super(DROP_ALL_BUTTON_LABEL);
			addClickHandler(new ClickHandler() {
				@Override
				public void onClick(ClickEvent event) {
					for (final String host : hosts) {
						callDropHost(host);
					}
				}
			});
		}
	}

	private class DeployButton extends Button {

		public DeployButton(final String host) {
			super(DEPLOY_BUTTON_LABEL);
			addClickHandler(new ClickHandler() {
				@Override
				public void onClick(ClickEvent event) {
					host_status_service.deploy(host, new AsyncCallback<String>() {

						@Override
						public void onFailure(Throwable caught) {
							showError(HOST_DEPLOY_ERROR_MESSAGE + host);
						}

						@Override
						public void onSuccess(String result) {
							// As with kill, only RESULT_OK counts as a successful deploy; any
							// other reply text is shown after the host name.
							if (result.equals(RESULT_OK)) {
								showStatus(HOST_DEPLOY_MESSAGE + host);
							}
							else {
								showError(HOST_DEPLOY_ERROR_MESSAGE + host + " : " + result);
							}
						}
					});
				}
			});
		}
	}

	private class KillButton extends Button {

		public KillButton(final String host) {
			super(KILL_BUTTON_LABEL);
			addClickHandler(new ClickHandler() {
				@Override
				public void onClick(ClickEvent event) {
					callKillApplication(host);
				}
			});
		}
	}

	/**
	 * Sends one kill request per host that was RUNNING at the last redraw, each through
	 * callKillApplication.
	 */
	private class KillAllButton extends Button {

		public KillAllButton() {
			super(KILL_ALL_BUTTON_LABEL);
			addClickHandler(new ClickHandler() {
				@Override
				public void onClick(ClickEvent event) {
					for (final String host : running_hosts) {
						callKillApplication(host);
					}
				}
			});
		}
	}

	private class PrefCheckBox extends CheckBox {

		/**
		 * The handler is added before setValue, but setValue without a fire flag raises no event,
		 * so the initial value is sent by the explicit setPref call instead. Later user changes
		 * send the new value through the handler.
		 */
		public PrefCheckBox(final String label, final boolean enabled_by_default) {
			super(label);
			addValueChangeHandler(new ValueChangeHandler<Boolean>() {
				@Override
				public void onValueChange(ValueChangeEvent<Boolean> event) {
					setPref(label, event.getValue());
				}
			});
			setValue(enabled_by_default);
			setPref(label, enabled_by_default);
		}

		/**
		 * The label doubles as the preference name on the server; a reply other than RESULT_OK is
		 * shown as an error.
		 */
		private void setPref(final String label, boolean checked) {
			host_status_service.setPrefEnabled(label, checked, new AsyncCallback<String>() {

				@Override
				public void onFailure(Throwable caught) {
					showError(PREF_ERROR_MESSAGE + caught.getMessage());
				}

				@Override
				public void onSuccess(String result) {
					if (!result.equals(RESULT_OK)) {
						showError(PREF_ERROR_MESSAGE + result);
					}
				}
			});
		}
	}
}
