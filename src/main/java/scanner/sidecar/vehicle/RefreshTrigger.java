package scanner.sidecar.vehicle;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows a vehicle's range in its panel again, on the event thread, each time the range changes.
 */
class RefreshTrigger implements ChangeListener {
    SidecarVehiclePanel panel;

    RefreshTrigger(SidecarVehiclePanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        SwingUtilities.invokeLater(new RefreshTask(this));
    }
}
