/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

import uk.ac.ixvania.cs.nds.madface.exceptions.InvalidCredentialsException;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONObject;
import uk.ac.ixvania.cs.nds.rpc.nostream.json.JSONParser;
import uk.ac.ixvania.cs.nds.util.Input;

/**
 * A user name and password for logging in to hosts.
 */
public class Credentials {

    private static final String USER_NAME_KEY = "user_name";
    private static final String PASSWORD_KEY = "password";

    private final String user_name;
    private final String password;

    /**
     * @param serialized_credentials {"user_name":…,"password":…}
     */
    public Credentials(final String serialized_credentials) throws InvalidCredentialsException {

        try {
            final JSONObject object = (JSONObject) JSONParser.parse(serialized_credentials);
            user_name = object.getString(USER_NAME_KEY);
            password = object.getString(PASSWORD_KEY);
        } catch (final Exception e) {
            throw new InvalidCredentialsException("invalid credentials: " + e.getMessage());
        }
        if (user_name == null || password == null) {
            throw new InvalidCredentialsException("user name and password are needed");
        }
    }

    /**
     * @param ask_user whether to ask for the user name and password on standard input; if not,
     *        both are empty
     */
    public Credentials(final boolean ask_user) {

        user_name = ask_user ? Input.readLine("Enter user name: ") : "";
        password = ask_user ? Input.readLine("Enter password: ") : "";
    }

    public String getUserName() {
        return user_name;
    }

    public String getPassword() {
        return password;
    }
}
