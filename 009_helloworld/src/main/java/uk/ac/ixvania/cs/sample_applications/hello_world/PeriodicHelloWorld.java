package uk.ac.ixvania.cs.sample_applications.hello_world;

import java.lang.management.ManagementFactory;
import java.util.Properties;

public class PeriodicHelloWorld {

    public static final String DEFAULT_MESSAGE = "Hello, World!";
    public static final int DEFAULT_INTERVAL_MILLIS = 2 * 1000; // 2 seconds between printing messages

    public static final String PID_PROPERTY_KEY = "pid";

    private static final String AT_SIGN = "@";

    private final String message;
    private final int interval_millis;
    private final Properties properties;

    /**
     * Constructs an instance of this class with the related properties.
     *
     * @param arguments an optional list of arguments passed in from the command line.  The first
     *                  argument is used as the String message that this call sleeps and
     *                  prints in a loop.  The second argument is used as the sleep interval
     *                  between each print (in millis).
     */
    PeriodicHelloWorld(final String... arguments) {

        final int arguments_count = arguments.length;
        message = arguments_count > 0 ? arguments[0] : DEFAULT_MESSAGE;
        // A second argument must parse as an int, and Thread.sleep rejects a negative interval.
        // Arguments after the second are ignored.
        interval_millis = arguments_count > 1 ? Integer.parseInt(arguments[1]) : DEFAULT_INTERVAL_MILLIS;
        properties = new Properties();

        /*
            Allow adding your own custom properties here...
         */
        setDefaultProperties();
    }

    /**
     * The program entry point.  Any list of arguments can be passed in from the command line via the
     * var-args array.
     *
     * @param arguments an optional list of arguments passed in from the command line.  The first
     *                  argument is used as the String message that this call sleeps and
     *                  prints in a loop.  The second argument is used as the sleep interval
     *                  between each print (in millis).
     *
     * @throws InterruptedException if the calling thread is interrupted wile running this method
     */
    public static void main(final String... arguments) throws InterruptedException {

        final PeriodicHelloWorld hello_world = new PeriodicHelloWorld(arguments);
        // Printed once, before the loop, because start only ends by exception or interruption.
        hello_world.printProperties();
        hello_world.start();
    }

    /**
     * The properties defined for this object.  Will contain at least the following default
     * key-value entry:
     * <ul>
     *     <li>{@value PID_PROPERTY_KEY}</li>
     * </ul>
     *
     * @return the properties defined for this object
     */
    public Properties getProperties() {
        // Returns the same instance, so changes made by callers are seen by this object.
        return properties;
    }

    /**
     * The message that this object sleeps and prints in a loop.
     *
     * @return the message that this object sleeps and prints in a loop
     */
    public String getMessage() {
        return message;
    }

    /**
     * The sleep interval between each print (in millis).
     *
     * @return the sleep interval between each print (in millis)
     */
    public int getIntervalMillis() {
        return interval_millis;
    }

    /**
     * Sets default properties, such as PID.
     */
    private void setDefaultProperties() {

        // String.valueOf turns a null PID into the text "null", so a PID property is always set.
        properties.setProperty(PID_PROPERTY_KEY, String.valueOf(getPIDFromRuntimeMXBeanName()));
    }

    /**
     * Outputs the {@link #properties} to the console.
     */
    private void printProperties() {

        // Properties renders as braces appended straight to the class name, e.g.
        // "...PeriodicHelloWorld{pid=1234}".
        System.out.println(PeriodicHelloWorld.class.getName() + properties);
    }

    /**
     * Sleeps and prints in a loop.
     *
     * @throws InterruptedException if the calling thread is interrupted wile running this method
     */
    private void start() throws InterruptedException {

        // An interrupt during sleep leaves by InterruptedException; this check only stops the loop
        // when the flag is already set at the top of an iteration.
        while (!Thread.currentThread().isInterrupted()) {

            System.out.println(message);
            Thread.sleep(interval_millis);
        }
    }

    /**
     * Extract the process ID (PID) from the underlying runtime bean name, if possible.  The format of the
     * runtime bean name is required to start with the PID, delimited with the {@link #AT_SIGN} character.
     *
     * @return the PID of this JVM, as interpreted from the runtime bean name, otherwise {@code
     *         null} if unable to determine one
     */
    private static Integer getPIDFromRuntimeMXBeanName() {

        final String runtime_mxbean_name = ManagementFactory.getRuntimeMXBean().getName();
        final int index_of_at = runtime_mxbean_name.indexOf(AT_SIGN);
        // Only the text before the first "@" is parsed, so a name such as "1234@host" gives 1234;
        // null is returned only when the name has no "@".
        return index_of_at != -1 ? Integer.valueOf(runtime_mxbean_name.substring(0, index_of_at)) : null;
    }
}
