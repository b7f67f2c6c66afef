package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import elrelin.OrderSettings2;

import jalrotor.models.Callback;

/**
 * Receives the derivatives that a request of the filter row returns and lists them in the
 * derivatives panel, on the event thread.
 */
class OrderController implements Callback<OrderSettings2> {
    final PartitionRequestAction owner;

    OrderController(PartitionRequestAction owner) {
        this.owner = owner;
    }

    @Override
    public void execute(OrderSettings2 settings) {
        SwingUtilities.invokeLater(new SubmitOrderTask(this, settings));
    }
}
