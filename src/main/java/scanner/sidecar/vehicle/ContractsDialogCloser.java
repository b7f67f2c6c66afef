package scanner.sidecar.vehicle;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the contracts dialog of a filter line: the contracts picked in it go into the query, and
 * the line shows them. Closing and closed both come; the first clears the dialog, so the second
 * does nothing.
 */
class ContractsDialogCloser extends WindowAdapter {
    final ContractsFilterPanel owner;

    /** Run after the dialog closed; may be null. */
    final Runnable onClose;

    ContractsDialogCloser(ContractsFilterPanel owner, Runnable onClose) {
        this.owner = owner;
        this.onClose = onClose;
    }

    @Override
    public void windowClosing(WindowEvent event) {
        close(event);
    }

    @Override
    public void windowClosed(WindowEvent event) {
        close(event);
    }

    private void close(WindowEvent event) {
        if (event.getSource() != ContractsFilterPanel.getFilterDialog(owner)) {
            return;
        }
        owner.applyFilter(owner.getAdvancedFilter());
        ContractsFilterPanel.setFilterDialog(owner, null);
        ContractsFilterPanel.rebuildContent(owner, owner.isEnabled());
        owner.revalidate();
        owner.repaint();
        if (onClose != null) {
            onClose.run();
        }
    }
}
