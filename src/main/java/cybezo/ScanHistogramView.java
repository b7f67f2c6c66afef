/*
 * A scanner histogram view that supplies its sidecar and Swing component, accepts histogram
 * responses, and can be closed.
 */
package cybezo;

import javax.swing.JComponent;

import scanner.histogram.ScanHistogramResponse;
import scanner.sidecar.vehicle.SidecarVehicle;

public interface ScanHistogramView {
    SidecarVehicle getSidecar();

    JComponent getView();

    void onHistogramResponse(ScanHistogramResponse response);

    void close();
}
