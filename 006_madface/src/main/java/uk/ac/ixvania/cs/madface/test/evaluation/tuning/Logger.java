/*
 * Keeps the experiment's record as a JDOM document rooted at an experiment element, and persists
 * it by rewriting the whole log file after every added element. The constructor and open load the
 * file's current content, so a Logger sees entries that other processes wrote before it opened;
 * the settings check, the count and getResults reopen first for the same reason. logHeader,
 * logResult and logFooter each build one element and pass it to add, and getResults turns result
 * elements back into Result objects using the same attribute names. close drops the document, so
 * open must run again before anything more is added.
 */
package uk.ac.ixvania.cs.madface.test.evaluation.tuning;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

import uk.ac.ixvania.cs.nds.madface.Configuration;
import uk.ac.ixvania.cs.nds.madface.ParameterValue;
import uk.ac.ixvania.cs.nds.util.Duration;

/**
 * The experiment's log, an XML file in the working folder: a header with the experiment's
 * settings, one result per measurement and a footer at the end of each run. Measurements run in
 * their own processes and log into the same file, so each entry is written through at once, and
 * open reads the file again.
 */
public class Logger
{
    /**
     * A relative name, so the log lives in the working folder of whichever process writes it; the
     * experiment and its measurement processes must share that folder to share one log.
     */
    public static final String LOG_FILE_NAME = "experiment_log.xml";

    /**
     * Element and attribute names of the log format; logResult writes them and getResults reads
     * them, so changing one stops getResults from reading logs written before the change.
     */
    private static final String EXPERIMENT = "experiment";
    private static final String HEADER = "header";
    private static final String RESULT = "result";
    private static final String FOOTER = "footer";
    private static final String PARAMETER = "parameter";
    private static final String TITLE = "title";
    private static final String HOSTS = "hosts";
    private static final String THRESHOLD = "threshold";
    private static final String REPETITIONS = "repetitions";
    private static final String HOST_NAME_ROOT = "host_name_root";
    private static final String TIMEOUT = "timeout_ms";
    private static final String NUMBER = "number";
    private static final String REPETITION = "repetition";
    private static final String DATE = "date";
    private static final String DURATION = "duration_ms";
    private static final String ERROR = "error";
    private static final String NAME = "name";
    private static final String VALUE = "value";

    private final File file = new File( LOG_FILE_NAME );
    /**
     * Null after close; add dereferences it, so no entry can be logged between close and the next
     * open.
     */
    private Document document;

    public Logger() throws IOException
    {
        try
        {
            open();
        }
        catch( JDOMException e )
        {
            // Wraps the parse failure so that callers of the constructor need only handle
            // IOException, with the JDOMException kept as the cause.
            throw new IOException( "unreadable log " + file, e );
        }
    }

    /**
     * Reads the log as it is in the file now, or starts an empty one.
     */
    public void open() throws IOException, JDOMException
    {
        // With no file yet the document is a bare experiment root, and nothing reaches disk until
        // the first add.
        document = file.exists() ? new SAXBuilder().build( file ) : new Document( new Element( EXPERIMENT ) );
    }

    public void close()
    {
        document = null;
    }

    public boolean logFileExists()
    {
        return file.exists();
    }

    public void logHeader( final String title, final int number_of_hosts, final int hosts_threshold, final int repetitions, final String host_name_root, final Duration timeout ) throws IOException
    {
        Element header = new Element( HEADER );
        // The title is stored, but checkSettingsConsistentWithPreviousRun does not compare it, so
        // a resumed run may use a different title.
        header.setAttribute( TITLE, title );
        setSettings( header, number_of_hosts, hosts_threshold, repetitions, host_name_root, timeout );
        add( header );
    }

    public void logResult( final Result result ) throws IOException
    {
        Element element = new Element( RESULT );
        element.setAttribute( NUMBER, String.valueOf( result.getNumber() ) );
        element.setAttribute( REPETITION, String.valueOf( result.getRepetition() ) );
        // Dates are stored as epoch milliseconds, which getResults parses back with
        // Long.parseLong.
        element.setAttribute( DATE, String.valueOf( result.getDate().getTime() ) );
        element.setAttribute( TIMEOUT, String.valueOf( result.getTimeout().getLength( TimeUnit.MILLISECONDS ) ) );
        // For a failed result this equals the timeout, since Result gives failed measurements the
        // timeout as their duration.
        element.setAttribute( DURATION, String.valueOf( result.getDuration().getLength( TimeUnit.MILLISECONDS ) ) );
        // Whether this error child is present is what getResults uses to rebuild a failed result
        // rather than a succeeded one.
        if( result.getError() != null )
        {
            element.addContent( new Element( ERROR ).setText( result.getError() ) );
        }
        // Parameters are written in the configuration's order and read back in document order, so
        // the rebuilt Configuration lists them the same way.
        for( ParameterValue value : result.getConfiguration().getValues() )
        {
            element.addContent( new Element( PARAMETER ).setAttribute( NAME, value.getParameterName() ).setAttribute( VALUE, String.valueOf( value.getValue() ) ) );
        }
        add( element );
    }

    public void logFooter() throws IOException
    {
        add( new Element( FOOTER ).setAttribute( DATE, String.valueOf( new Date().getTime() ) ) );
    }

    /**
     * @throws InconsistentSettingsException if the log's header holds other settings
     */
    public void checkSettingsConsistentWithPreviousRun( final int number_of_hosts, final int hosts_threshold, final int repetitions, final String host_name_root, final Duration timeout ) throws IOException, JDOMException, InconsistentSettingsException
    {
        // Rereads the file so the comparison sees the header as it was written on disk, not a
        // document loaded earlier.
        open();
        // If the file holds several header elements, only the first one is compared.
        Element logged = document.getRootElement().getChild( HEADER );
        // Builds the current settings into a throwaway element so that both sides are compared in
        // the same string form; a 2 s timeout and a 2000 ms one both become 2000.
        Element now = setSettings( new Element( HEADER ), number_of_hosts, hosts_threshold, repetitions, host_name_root, timeout );

        for( String setting : new String[]{ HOSTS, THRESHOLD, REPETITIONS, HOST_NAME_ROOT, TIMEOUT } )
        {
            // With no header at all the logged value is null, which never equals the current
            // string, so a log without a header fails the check on its first setting, hosts.
            String logged_value = logged == null ? null : logged.getAttributeValue( setting );
            if( !now.getAttributeValue( setting ).equals( logged_value ) )
            {
                throw new InconsistentSettingsException( "the log " + file + " has " + setting + " " + logged_value + ", not " + now.getAttributeValue( setting ) );
            }
        }
    }

    public int countMeasurementsCompleted() throws IOException, JDOMException
    {
        open();
        // Counts every result element, failed measurements included, so this is the number of
        // measurements attempted and logged.
        return document.getRootElement().getChildren( RESULT ).size();
    }

    public List<Result> getResults() throws JDOMException, IOException
    {
        open();
        List<Result> results = new ArrayList<Result>();
        for( Object child : document.getRootElement().getChildren( RESULT ) )
        {
            Element element = (Element) child;
            List<ParameterValue> values = new ArrayList<ParameterValue>();
            for( Object parameter : element.getChildren( PARAMETER ) )
            {
                values.add( new ParameterValue( ( (Element) parameter ).getAttributeValue( NAME ), Integer.parseInt( ( (Element) parameter ).getAttributeValue( VALUE ) ) ) );
            }
            int number = Integer.parseInt( element.getAttributeValue( NUMBER ) );
            Configuration configuration = new Configuration( values );
            Duration timeout = milliseconds( element.getAttributeValue( TIMEOUT ) );
            int repetition = Integer.parseInt( element.getAttributeValue( REPETITION ) );
            Date date = new Date( Long.parseLong( element.getAttributeValue( DATE ) ) );
            String error = element.getChildText( ERROR );

            // A failed result is rebuilt without reading duration_ms, because its constructor sets
            // the duration to the timeout anyway.
            results.add( error != null ? new Result( number, configuration, timeout, repetition, date, error )
                                       : new Result( number, configuration, timeout, repetition, date, milliseconds( element.getAttributeValue( DURATION ) ) ) );
        }
        return results;
    }

    /**
     * @return the throwable's stack trace
     */
    public static String getText( final Throwable throwable )
    {
        StringWriter text = new StringWriter();
        throwable.printStackTrace( new PrintWriter( text ) );
        return text.toString();
    }

    /**
     * Writes the five run settings as string attributes and returns the same element, so
     * checkSettingsConsistentWithPreviousRun can build and compare in one step.
     */
    private static Element setSettings( final Element element, final int number_of_hosts, final int hosts_threshold, final int repetitions, final String host_name_root, final Duration timeout )
    {
        element.setAttribute( HOSTS, String.valueOf( number_of_hosts ) );
        element.setAttribute( THRESHOLD, String.valueOf( hosts_threshold ) );
        element.setAttribute( REPETITIONS, String.valueOf( repetitions ) );
        element.setAttribute( HOST_NAME_ROOT, host_name_root );
        element.setAttribute( TIMEOUT, String.valueOf( timeout.getLength( TimeUnit.MILLISECONDS ) ) );
        return element;
    }

    private static Duration milliseconds( final String text )
    {
        return new Duration( Long.parseLong( text ), TimeUnit.MILLISECONDS );
    }

    /**
     * Appends to the in-memory document and then rewrites the whole file from it, so the file ends
     * up holding what was read at the last open plus what this Logger added since.
     */
    private void add( final Element element ) throws IOException
    {
        document.getRootElement().addContent( element );
        // try-with-resources closes the stream even when output fails, so each entry is on disk
        // before add returns.
        try( OutputStream output = new FileOutputStream( file ) )
        {
            new XMLOutputter( Format.getPrettyFormat() ).output( document, output );
        }
    }
}
