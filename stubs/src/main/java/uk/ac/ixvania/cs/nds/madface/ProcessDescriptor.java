/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

import java.util.Arrays;
import java.util.List;

/**
 * A process to run: a bash script.
 */
public class ProcessDescriptor {

    private String command;

    public ProcessDescriptor command(final String command) {
        this.command = command;
        return this;
    }

    List<String> getCommandLine() {
        return Arrays.asList("bash", "-c", command);
    }
}
