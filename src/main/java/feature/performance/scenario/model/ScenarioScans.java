package feature.performance.scenario.model;

import calvarel.ia.PriceScanIf;

/**
 * Questions about the price scans that a scenario shows.
 */
public final class ScenarioScans {

    private ScenarioScans() {
    }

    /** Whether the scan holds at least one value: a missing or empty scan has none to show. */
    public static boolean hasData(PriceScanIf scan) {
        return scan != null && scan.size() > 0;
    }
}
