/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface;

import java.net.MalformedURLException;

/**
 * The address of a jar holding application classes.
 */
public class URL {

    private final java.net.URL url;

    public URL(final String url) throws MalformedURLException {
        this.url = new java.net.URL(url);
    }

    java.net.URL getRealURL() {
        return url;
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
