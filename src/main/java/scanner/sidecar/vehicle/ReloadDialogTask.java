package scanner.sidecar.vehicle;

import jclient.AppContext;

/**
 * Resets the owner's dialog if it is visible and flags a refresh.
 */
class ReloadDialogTask implements Runnable {
    final ColumnFilterPanel owner;

    ReloadDialogTask(ColumnFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A hidden dialog is left alone, and the refresh flag is not set.
        if (!ColumnFilterPanel.dialogOf(owner).isVisible()) return;
        ColumnFilterPanel.dialogOf(owner).reset();
        // The user is flagged as refreshing only after the reset.
        AppContext.instance().getSession().getUser().setRefreshing(true);
    }
}
