/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface.interfaces;

/**
 * Finds one attribute of a host, shown in its own column of the host table.
 */
public interface ISingleHostScanner {

    String getAttributeName();
}
