/*
 * Shared by server and client: the JSON field names for each host row and the fixed reply strings.
 * The two error prefixes end in ": " because the server appends the exception's class name and
 * message.
 */
package uk.ac.ixvania.cs.madface.shared;

public final class Constants {
	
	public static final String JSON_HOST_FIELD = "Host";
	public static final String JSON_STATUS_FIELD = "Status";

	public static final String JSON_ERROR_MESSAGE = "JSON error";
	
	public static final String RESULT_OK = "ok";
	public static final String NO_CHANGE_MESSAGE = "no change";
	
	public static final String HOST_DEPLOY_ERROR_MESSAGE = "error deploying to host: ";
	public static final String KILL_ERROR_MESSAGE = "error killing application on host: ";

	private Constants(){}
}
