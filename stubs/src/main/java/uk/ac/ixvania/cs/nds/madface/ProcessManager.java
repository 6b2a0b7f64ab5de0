/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

/**
 * Runs processes for a host.
 */
public class ProcessManager {

    private boolean discard_errors;

    /** Whether the error output of the processes run is thrown away. */
    public void setDiscardErrors(final boolean discard_errors) {
        this.discard_errors = discard_errors;
    }

    public boolean errorsAreDiscarded() {
        return discard_errors;
    }
}
