package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import jalrotor.models.Callback;
import elrelin.SecDefList;

class EdtDispatchConsumer implements Callback<SecDefList> {
    final ExpiryRangeSearchAction owner;

    EdtDispatchConsumer(final ExpiryRangeSearchAction o) {
        owner = o;
    }

    @Override
    public void execute(final SecDefList d) {
        // The dialog is shown through invokeLater, so it always opens on the Swing thread.
        SwingUtilities.invokeLater(new ShowDialogRunnable(this, d));
    }
}
