/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface.interfaces;

/**
 * A scanner that acts on the hosts, such as deploying or killing automatically; the dashboard
 * shows each as a preference that can be switched on and off.
 */
public interface IHostScanner {

    boolean isEnabled();
}
