/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

import java.io.IOException;

/**
 * Runs processes for a host; this stand-in runs them on this machine.
 */
public class ProcessManager {

    private boolean discard_errors;

    /** Whether the error output of the processes run is thrown away. */
    public void setDiscardErrors(final boolean discard_errors) {
        this.discard_errors = discard_errors;
    }

    /**
     * Starts the process, its output going to this program's output.
     */
    public Process runProcess(final ProcessDescriptor process_descriptor) throws IOException {

        final ProcessBuilder builder = new ProcessBuilder(process_descriptor.getCommandLine()).inheritIO();
        if (discard_errors) {
            builder.redirectError(ProcessBuilder.Redirect.DISCARD);
        }
        return builder.start();
    }
}
