package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import elrelin.SecDefList;

import jalrotor.models.Callback;

/**
 * Receives the derivatives that a request of the filter row returns and lists them in the
 * derivatives panel, on the event thread.
 */
class OrderController implements Callback<SecDefList> {
    final PartitionRequestAction owner;

    OrderController(PartitionRequestAction owner) {
        this.owner = owner;
    }

    @Override
    public void execute(SecDefList settings) {
        SwingUtilities.invokeLater(new SubmitOrderTask(this, settings));
    }
}
