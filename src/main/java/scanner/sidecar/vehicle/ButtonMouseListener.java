package scanner.sidecar.vehicle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import feature.pb.ui.sidecar.SelectorSidecarWindow;

/**
 * Notes, when the selection button is pressed, whether its dialog is open: the press closes the
 * dialog, and the action that follows must not open it again.
 */
class ButtonMouseListener extends MouseAdapter {
    final FilterSelectionPanel owner;

    ButtonMouseListener(FilterSelectionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        SelectorSidecarWindow dialog = FilterSelectionPanel.getDialog(owner);
        FilterSelectionPanel.setDialogOpen(owner, dialog != null && dialog.isVisible());
    }
}
