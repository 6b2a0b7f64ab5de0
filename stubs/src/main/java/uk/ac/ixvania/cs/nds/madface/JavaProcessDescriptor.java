/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * A Java process to run: a class's main, on this program's class path.
 */
public class JavaProcessDescriptor extends ProcessDescriptor {

    private Class<?> class_to_be_invoked;
    private String args;

    public JavaProcessDescriptor classToBeInvoked(final Class<?> class_to_be_invoked) {
        this.class_to_be_invoked = class_to_be_invoked;
        return this;
    }

    /**
     * @param args passed to main as its one argument
     */
    public JavaProcessDescriptor args(final String args) {
        this.args = args;
        return this;
    }

    @Override
    List<String> getCommandLine() {

        final String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        return Arrays.asList(java, "-cp", System.getProperty("java.class.path"), class_to_be_invoked.getName(), args);
    }
}
