package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import jalrotor.models.Callback;
import elrelin.OrderSettings2;

class EdtDispatchConsumer implements Callback<OrderSettings2> {
    final ExpiryRangeSearchAction owner;

    EdtDispatchConsumer(final ExpiryRangeSearchAction o) {
        owner = o;
    }

    @Override
    public void execute(final OrderSettings2 d) {
        // The dialog is shown through invokeLater, so it always opens on the Swing thread.
        SwingUtilities.invokeLater(new ShowDialogRunnable(this, d));
    }
}
