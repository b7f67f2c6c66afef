package feature.complex;

import scanner.Location;
import scanner.sidecar.SidecarScannerContent;

/**
 * The model of a complex tab: where it is located and the scanner content of its sidecar.
 */
public interface ComplexTabModel {
    Location getLocation();

    SidecarScannerContent getSidecarContent();
}
