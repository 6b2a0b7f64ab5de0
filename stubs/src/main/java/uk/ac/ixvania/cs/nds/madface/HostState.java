/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

public enum HostState {

    /** Not yet known. */
    UNKNOWN,
    /** Added without a user name, so nothing can be deployed to it. */
    NO_AUTH,
    /** Added with credentials: ready to deploy. */
    AUTH,
    /** The application is deployed and running. */
    RUNNING
}
