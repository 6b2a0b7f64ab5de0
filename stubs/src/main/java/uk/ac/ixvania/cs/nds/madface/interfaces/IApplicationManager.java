/*
 * Stand-in for the madface deployment library (it deploys applications to remote machines over
 * SSH; nothing here connects to another machine). Only the members this program calls.
 */
package uk.ac.ixvania.cs.nds.madface.interfaces;

import java.util.List;

/**
 * The entry point of a deployable application, named in the dashboard's configuration.
 */
public interface IApplicationManager {

    String getApplicationName();

    /** @return the scanners that each give one attribute of a host running the application */
    List<ISingleHostScanner> getSingleScanners();
}
