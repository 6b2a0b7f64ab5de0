/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

import java.net.MalformedURLException;
import java.net.URLClassLoader;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import uk.ac.ixvania.cs.nds.madface.interfaces.IApplicationManager;
import uk.ac.ixvania.cs.nds.madface.interfaces.IHostScanner;

/**
 * Keeps the pool of hosts and the application deployed to them. This stand-in does the local
 * part: it expands host patterns, tracks each host's state, loads the application's manager class
 * and holds the preferences; deploying and killing change the recorded state only.
 */
public class MadfaceManager {

    public static final String AUTO_DEPLOY = "Auto-Deploy";
    public static final String AUTO_KILL = "Auto-Kill";
    public static final String DISCARD_ERRORS = "Discard Errors";
    private static final String OK = "ok";

    /** A range such as compute-0-0 - compute-0-56: the same prefix, then the first and last number. */
    private static final Pattern RANGE = Pattern.compile("(.*?)(\\d+)\\s+-\\s+\\1(\\d+)");
    /** A wild-carded IP range such as 203.0.113.*. */
    private static final Pattern WILDCARD = Pattern.compile("(\\d+\\.\\d+\\.\\d+\\.)\\*");
    private static final int LAST_ADDRESS = 255;

    private final Set<HostDescriptor> host_descriptors = Collections.synchronizedSet(new LinkedHashSet<HostDescriptor>());
    private final Map<String, IHostScanner> scanner_map = new LinkedHashMap<>();
    private volatile boolean discard_errors;

    private Configuration configuration;
    private Set<URL> application_urls = new LinkedHashSet<>();
    private Class<? extends IApplicationManager> application_entrypoint;
    private IApplicationManager application_manager;

    public MadfaceManager() {

        scanner_map.put(AUTO_DEPLOY, new Preference());
        scanner_map.put(AUTO_KILL, new Preference());
    }

    /**
     * Adds the hosts named on each line: a single name, a range such as compute-0-0 - compute-0-56,
     * or a wild-carded IP range such as 203.0.113.*. A host already in the pool takes the new
     * credentials.
     */
    public void add(final String multi_line_host_patterns, final Credentials credentials) {

        for (final String line : multi_line_host_patterns.split("\\R")) {
            final String pattern = line.trim();
            final Matcher range = RANGE.matcher(pattern);
            final Matcher wildcard = WILDCARD.matcher(pattern);
            if (range.matches()) {
                for (int i = Integer.parseInt(range.group(2)); i <= Integer.parseInt(range.group(3)); i++) {
                    addHost(range.group(1) + i, credentials);
                }
            } else if (wildcard.matches()) {
                for (int i = 0; i <= LAST_ADDRESS; i++) {
                    addHost(wildcard.group(1) + i, credentials);
                }
            } else if (!pattern.isEmpty()) {
                addHost(pattern, credentials);
            }
        }
    }

    private void addHost(final String host, final Credentials credentials) {

        synchronized (host_descriptors) {
            try {
                getHostDescriptor(host).setCredentials(credentials);
            } catch (final UnknownHostException e) {
                host_descriptors.add(new HostDescriptor(host, credentials));
            }
        }
    }

    public Set<HostDescriptor> getHostDescriptors() {
        return host_descriptors;
    }

    public HostDescriptor getHostDescriptor(final String host) throws UnknownHostException {

        synchronized (host_descriptors) {
            for (final HostDescriptor host_descriptor : host_descriptors) {
                if (host_descriptor.getHost().equals(host)) {
                    return host_descriptor;
                }
            }
        }
        throw new UnknownHostException(host);
    }

    public void drop(final HostDescriptor host_descriptor) {
        host_descriptors.remove(host_descriptor);
    }

    /**
     * Starts the application on the host.
     */
    public void deploy(final HostDescriptor host_descriptor) throws Exception {

        if (host_descriptor.getHostState() == HostState.NO_AUTH) {
            throw new IllegalStateException("no credentials for " + host_descriptor.getHost());
        }
        host_descriptor.setHostState(HostState.RUNNING);
    }

    /**
     * Stops the application on the host, which is then ready to deploy to again.
     */
    public void kill(final HostDescriptor host_descriptor, final boolean wait) throws Exception {

        if (host_descriptor.getHostState() == HostState.RUNNING) {
            host_descriptor.setHostState(HostState.AUTH);
            host_descriptor.getAttributes().clear();
        }
    }

    /**
     * @param application_url_classpath URLs of the application's jars, separated by semicolons
     */
    public void configureApplicationUrls(final String application_url_classpath) throws MalformedURLException {

        final Set<URL> urls = new LinkedHashSet<>();
        for (final String url : application_url_classpath.split(";")) {
            if (!url.trim().isEmpty()) {
                urls.add(new URL(url.trim()));
            }
        }
        application_urls = urls;
    }

    public Set<URL> getApplicationUrls() {
        return application_urls;
    }

    /**
     * Loads the application's manager class from the application's URLs.
     */
    public void configureApplicationManagerClass(final String application_entrypoint_name) throws ClassNotFoundException {

        final java.net.URL[] urls = new java.net.URL[application_urls.size()];
        int i = 0;
        for (final URL url : application_urls) {
            urls[i++] = url.getRealURL();
        }
        final ClassLoader loader = new URLClassLoader(urls, getClass().getClassLoader());
        application_entrypoint = Class.forName(application_entrypoint_name, true, loader).asSubclass(IApplicationManager.class);
    }

    public Class<? extends IApplicationManager> getApplicationEntrypoint() {
        return application_entrypoint;
    }

    /**
     * Makes the application's manager from the configured class.
     */
    public void configureApplication() throws Exception {
        application_manager = application_entrypoint.getDeclaredConstructor().newInstance();
    }

    public IApplicationManager getApplicationManager() {
        return application_manager;
    }

    public void setApplicationManager(final IApplicationManager application_manager) {
        this.application_manager = application_manager;
    }

    /**
     * Sets the tuning parameters (thread counts, timeouts, delays) that the remote work would use.
     */
    public void configure(final Configuration configuration) {
        this.configuration = configuration;
    }

    public Map<String, IHostScanner> getScannerMap() {
        return scanner_map;
    }

    /**
     * Switches a scanner, or the discarding of errors, on or off.
     *
     * @return "ok", or what went wrong
     */
    public String setPrefEnabled(final String pref_name, final boolean enabled) {

        if (pref_name.equals(DISCARD_ERRORS)) {
            discard_errors = enabled;
            return OK;
        }
        final IHostScanner scanner = scanner_map.get(pref_name);
        if (!(scanner instanceof Preference)) {
            return "unknown preference: " + pref_name;
        }
        ((Preference) scanner).enabled = enabled;
        return OK;
    }

    public boolean errorsAreDiscarded() {
        return discard_errors;
    }

    private static final class Preference implements IHostScanner {

        private volatile boolean enabled;

        @Override
        public boolean isEnabled() {
            return enabled;
        }
    }
}
