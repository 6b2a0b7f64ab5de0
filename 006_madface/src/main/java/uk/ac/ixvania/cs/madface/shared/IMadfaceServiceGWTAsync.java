/*
 * Client-side asynchronous counterpart of the service: each method takes the same arguments as the
 * matching IMadfaceService method plus a callback, which receives the String that the server
 * method returns.
 */
package uk.ac.ixvania.cs.madface.shared;

import com.google.gwt.user.client.rpc.AsyncCallback;

public interface IMadfaceServiceGWTAsync {
	
	public void configureApplication(String application_entrypoint_name, String application_url_classpath,  AsyncCallback<String> callback);
	
	public void getConfiguration(AsyncCallback<String> callback);

	public void getApplicationConfigurationStatus(AsyncCallback<String> callback);
	
	/**
	 * The callback may receive "no change" instead of JSON when the table is the same as at the
	 * last poll.
	 */
	public void getHostsStatus(AsyncCallback<String> callback);
	
	public void add(String host_patterns, String serialized_credentials, AsyncCallback<String> callback);

	public void drop(String host, AsyncCallback<String> callback);
	
	public void deploy(String host, AsyncCallback<String> callback);

	public void kill(String host, AsyncCallback<String> callback);
	
	public void getConsoleText(AsyncCallback<String> callback);

	public void setPrefEnabled(String pref_name, boolean enabled, AsyncCallback<String> callback);
}
