package scanner.sidecar.vehicle;

import java.util.Locale;

import javax.swing.JLabel;

/**
 * Shows the range that a vehicle holds.
 */
class SidecarVehiclePanel extends JLabel {
    private final SidecarVehicle m_vehicle;

    SidecarVehiclePanel(SidecarVehicle vehicle) {
        m_vehicle = vehicle;
        refresh();
    }

    private void refresh() {
        RangeValue range = m_vehicle.getState().getRange();
        setText(String.format(Locale.US, "%s - %s", format(range.getMin()), format(range.getMax())));
    }

    private static String format(double value) {
        return Double.isInfinite(value) ? "" : String.valueOf(value);
    }

    /** Shows the vehicle's range again. */
    static void refreshOf(SidecarVehiclePanel panel) {
        panel.refresh();
    }
}
