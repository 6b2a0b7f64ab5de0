package uk.ac.ixvania.cs.madface.shared;

public interface IMadfaceService {
	
	/**
	 * Configures the GUI's Application settings. 
	 * 
	 * @param application_entrypoint_name the name of the Application Entrypoint class
	 * @param application_url_classpath The URL classpath
	 * 
	 * @return returns current configuration as returned by getConfiguration() in JSON format
	 */
	public abstract String configureApplication(String application_entrypoint_name, String application_url_classpath);
	
	/**
	 * Retrieves the current application and preference configuration 
	 * 
	 * @return the configuration details in JSON format
	 */
	public abstract String getConfiguration();
	
	/**
	 * Retrieves the current status of the application configuration
	 * 
	 * @return the configuration status
	 */
	public abstract String getApplicationConfigurationStatus();

	/**
	 * Add a number of new hosts
	 * @param host_patterns list of new hosts, separated by new lines
	 * @param serialized_credentials the GUI's Credentials serialised as a string
	 * 
	 * @return a notification message about the result of the operation
	 * 
	 */
	public abstract String add(String host_patterns, String serialized_credentials);

	/**
	 * retrieves the current status of the deployed hosts in JSON format
	 * 
	 * @return returns the hosts status as a Map in String format
	 */
	public abstract String getHostsStatus();
	
	/**
	 * Drops the host, checking first whether the host is in the pool
	 * @param host the host
	 * @return a notification message
	 */
	public abstract String drop(String host);
	
	
	/**
	 * Deploys the host, checking first whether the host is in the pool
	 * @param host the host
	 * @return a notification message
	 */
	public abstract String deploy(String host);
	
	/**
	 * Kills the app on host, checking first whether the host is in the pool
	 * @param host the host
	 * @return a notification message
	 */
	public abstract String kill(String host);
	
	/**
	 * Retrieves the server console text
	 * 
	 * @return the console text
	 */
	public abstract String getConsoleText();
	
	
	
	/**
	 * Set the named preference to enabled or disabled
	 * @param pref_name the name of the preference
	 * @param enabled whether to enable or disable the preference
	 * 
	 * @return a notification message
	 */
	public abstract String setPrefEnabled(String pref_name, boolean enabled);

}
