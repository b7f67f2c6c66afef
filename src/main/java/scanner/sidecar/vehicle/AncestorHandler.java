package scanner.sidecar.vehicle;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import feature.pb.ui.sidecar.SelectorSidecarWindow;

/**
 * Fits the selection button's label to the window once the panel is shown in one, and closes the
 * selection dialog when the panel leaves it.
 */
class AncestorHandler implements AncestorListener {
    final FilterSelectionPanel owner;

    AncestorHandler(FilterSelectionPanel owner) {
        this.owner = owner;
    }

    @Override
    public void ancestorAdded(AncestorEvent event) {
        owner.updateButtonLabel();
    }

    @Override
    public void ancestorRemoved(AncestorEvent event) {
        SelectorSidecarWindow dialog = FilterSelectionPanel.getDialog(owner);
        if (dialog != null) {
            dialog.dispose();
        }
    }

    @Override
    public void ancestorMoved(AncestorEvent event) {
    }
}
