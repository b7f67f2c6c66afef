package scanner.sidecar;

import jutils.ArString;

import scanner.Location;
import scanner.LocationTree;
import scanner.sidecar.vehicle.SidecarScannerTemplate;

/**
 * The filter values that a sidecar scanner template may still select: the values it scans in
 * that the server's scanner parameters permit.
 */
public class FilterCatalog {
    private final SidecarScannerFeature m_feature;

    FilterCatalog(SidecarScannerFeature feature) {
        m_feature = feature;
    }

    /**
     * The template's values whose location is permitted. While no locations are known, all the
     * template's values are available.
     */
    public ArString getAvailableValues(SidecarScannerTemplate template) {
        LocationTree locations = SidecarScannerFeature.getModel(m_feature).getScanParameters().getLocations();
        if (locations == null || locations.isEmpty()) {
            return new ArString(template.getValues());
        }
        ArString permitted = new ArString();
        collectPermitted(locations, permitted);
        ArString available = new ArString();
        for (String value : template.getValues()) {
            if (permitted.contains(value)) {
                available.add(value);
            }
        }
        return available;
    }

    private static void collectPermitted(LocationTree locations, ArString codes) {
        for (Location location : locations) {
            if (location.isPermitted()) {
                codes.add(location.getCode());
            }
            if (location.getChildren() != null) {
                collectPermitted(location.getChildren(), codes);
            }
        }
    }
}
