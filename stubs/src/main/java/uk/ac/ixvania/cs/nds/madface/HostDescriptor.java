/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

import java.util.HashMap;
import java.util.Map;

/**
 * A host that applications are deployed to, with its state and the attributes scanned from it.
 */
public class HostDescriptor {

    private final String host;
    private final ProcessManager process_manager = new ProcessManager();
    private final Map<String, Object> attributes = new HashMap<>();
    private volatile HostState host_state;

    /**
     * Describes this machine.
     */
    public HostDescriptor() {
        host = "localhost";
        host_state = HostState.UNKNOWN;
    }

    HostDescriptor(final String host, final Credentials credentials) {

        this.host = host;
        setCredentials(credentials);
    }

    public String getHost() {
        return host;
    }

    public HostState getHostState() {
        return host_state;
    }

    void setHostState(final HostState host_state) {
        this.host_state = host_state;
    }

    /** Gives the host new credentials; a host with a user name is ready to deploy to. */
    void setCredentials(final Credentials credentials) {

        if (host_state != HostState.RUNNING) {
            host_state = credentials.getUserName().isEmpty() ? HostState.NO_AUTH : HostState.AUTH;
        }
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public Platform getPlatform() {
        return new Platform(System.getProperty("os.name"));
    }

    public ProcessManager getProcessManager() {
        return process_manager;
    }
}
