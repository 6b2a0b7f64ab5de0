package uk.ac.ixvania.cs.nds.util;

import java.util.Arrays;

public final class CommandLineArgs {

    private CommandLineArgs() {
    }

    /**
     * @return true if one of the arguments is exactly the given one
     */
    public static boolean containsArg(final String[] args, final String arg) {
        return Arrays.asList(args).contains(arg);
    }
}
