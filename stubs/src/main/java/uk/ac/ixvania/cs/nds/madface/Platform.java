/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

/**
 * The operating system of a host.
 */
public class Platform {

    private final String name;

    Platform(final String name) {
        this.name = name;
    }

    /** @return the operating system's name, such as Linux */
    public String getName() {
        return name;
    }
}
