/*
 * Runs the survey as an embedded Jetty web application bound to the loopback address. The
 * constructor loads the class-path properties once into a static field, binds to the port they
 * give, and builds one WebAppContext. That context serves the JSP pages and the Chart.js WebJar
 * and holds the shared Application. The static getFileOutputRoot reads the same properties, so the
 * pages and the tests find the data folder without a server instance.
 */
package uk.ac.ixvania.cs.subject_choice;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Properties;

import org.apache.tomcat.InstanceManager;
import org.apache.tomcat.SimpleInstanceManager;
import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * The survey's web server: embedded Jetty serving the JSP pages on 127.0.0.1, at the port the
 * properties file gives. The pages share one {@link Application}, held as a context attribute
 * under its class name.
 */
public class SubjectChoiceServer {

    private static final String PROPERTIES_RESOURCE = "/subject_choice.properties";
    private static final String PORT_KEY = "port";
    private static final String DATA_DIRECTORY_KEY = "data_directory";
    private static final String WEBAPP_RESOURCE = "/webapp";
    /** Chart.js, served from its WebJar at /webjars/chartjs/2.9.4/Chart.min.js. */
    private static final String CHART_JS_PATH = "webjars/chartjs/2.9.4/Chart.min.js";

    /**
     * Shared by every instance and by the static getFileOutputRoot; it stays null until the first
     * successful loadProperties.
     */
    private static Properties properties;

    private final Server server;

    public SubjectChoiceServer() throws IOException {

        loadProperties();
        // A missing or non-numeric port property makes parseInt throw here, before any socket is
        // opened.
        server = new Server(new InetSocketAddress("127.0.0.1", Integer.parseInt(properties.getProperty(PORT_KEY))));
        server.setHandler(makeContext());
    }

    public static void main(final String[] args) throws Exception {

        final SubjectChoiceServer server = new SubjectChoiceServer();
        server.start();
        System.out.println("Subject choice survey at " + server.getServerURI());
        // Blocks the main thread until the server stops; without it, main would return right after
        // start.
        server.server.join();
    }

    public void start() throws Exception {
        server.start();
    }

    public void stop() throws Exception {
        server.stop();
    }

    public URI getServerURI() {

        // The Server(InetSocketAddress) constructor makes exactly this one connector. Its local
        // port is read after start, so the URI is right even when the configured port is 0 and the
        // system chooses one.
        final ServerConnector connector = (ServerConnector) server.getConnectors()[0];
        return URI.create("http://127.0.0.1:" + connector.getLocalPort() + "/");
    }

    public static synchronized void loadProperties() throws IOException {

        // The result is stored only after load succeeds, so a failed read leaves properties null
        // and the next call tries again. The synchronized method keeps two first callers from both
        // loading.
        if (properties == null) {
            final Properties loaded = new Properties();
            try (InputStream input_stream = SubjectChoiceServer.class.getResourceAsStream(PROPERTIES_RESOURCE)) {
                loaded.load(input_stream);
            }
            properties = loaded;
        }
    }

    /**
     * @return the folder that participants' answers are stored in
     */
    public static Path getFileOutputRoot() {

        try {
            loadProperties();
        } catch (final IOException e) {
            // getFileOutputRoot declares no checked exception, so a failed properties read is
            // rethrown unchecked with its message.
            throw new RuntimeException("Could not read " + PROPERTIES_RESOURCE + ": " + e.getMessage());
        }
        // A relative data_directory resolves against the process's working directory.
        return Paths.get(properties.getProperty(DATA_DIRECTORY_KEY));
    }

    /**
     * The web application: the pages under /webapp on the class path and Chart.js, with the default and JSP
     * servlets of Jetty's webdefault.xml. Jasper compiles the pages into a scratch folder.
     */
    private WebAppContext makeContext() throws IOException {

        final WebAppContext context = new WebAppContext();
        context.setContextPath("/");
        // Finds Chart.min.js inside its WebJar under META-INF/resources, then cuts CHART_JS_PATH
        // off the URL's end. This leaves the META-INF/resources root, which serves the file at
        // /webjars/chartjs/2.9.4/Chart.min.js.
        final String chart_js = getClass().getResource("/META-INF/resources/" + CHART_JS_PATH).toExternalForm();
        // The webapp folder comes first in the collection, so its files win over any with the same
        // path in the WebJar root.
        context.setBaseResource(new ResourceCollection(Resource.newResource(getClass().getResource(WEBAPP_RESOURCE)),
                Resource.newResource(chart_js.substring(0, chart_js.length() - CHART_JS_PATH.length()))));
        // Loads classes from the server's own class path first, so the pages use the same
        // Application class as the object stored below.
        context.setParentLoaderPriority(true);
        context.setAttribute(Application.class.getName(), new Application());

        // Jasper writes its compiled pages to a new scratch folder on each construction.
        context.setTempDirectory(Files.createTempDirectory("subject-choice-jsp").toFile());
        context.setClassLoader(new URLClassLoader(new URL[0], getClass().getClassLoader()));
        // These four steps make the JSP engine start with the context. JettyJasperInitializer runs
        // when the context starts, SimpleInstanceManager creates the servlet objects, and the
        // starter bean calls the initializers.
        context.setAttribute("org.eclipse.jetty.containerInitializers", Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
        context.setAttribute(InstanceManager.class.getName(), new SimpleInstanceManager());
        context.addBean(new ServletContainerInitializersStarter(context), true);

        return context;
    }
}
