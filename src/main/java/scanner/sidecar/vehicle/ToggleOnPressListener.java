package scanner.sidecar.vehicle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener that updates the owner's updating flag from whether its dialog is open.
 */
class ToggleOnPressListener extends MouseAdapter {
    final ContractsFilterPanel owner;

    ToggleOnPressListener(ContractsFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(final MouseEvent e) {
        // Each press recomputes the flag. It is true only while the owner has a dialog, so a press
        // with no dialog clears it.
        ContractsFilterPanel.setUpdating(owner, ContractsFilterPanel.getDialog(owner) != null);
    }
}
