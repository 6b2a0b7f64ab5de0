/*
 * Supplies a fixed application for tests to configure the dashboard with: it is named "Test
 * Application" and has no single-host scanners, so there is nothing to scan.
 */
package uk.ac.ixvania.cs.madface.server;

import java.util.Collections;
import java.util.List;

import uk.ac.ixvania.cs.nds.madface.interfaces.IApplicationManager;
import uk.ac.ixvania.cs.nds.madface.interfaces.ISingleHostScanner;

/**
 * An application to configure the dashboard with.
 */
public class TestApplicationManager implements IApplicationManager {

    @Override
    public String getApplicationName() {
        return "Test Application";
    }

    @Override
    public List<ISingleHostScanner> getSingleScanners() {
        return Collections.emptyList();
    }
}
