package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import jalrotor.models.Callback;

import elrelin.OrderSettings2;

class InvokeLaterListener  implements Callback<OrderSettings2>
{
    final LoadAction action;

    InvokeLaterListener(LoadAction action) {
        this.action = action;
    }

    @Override
    public void execute(OrderSettings2 settings) {
        // Queues the result view update on the Swing event thread, as Swing components require.
        SwingUtilities.invokeLater(new InvokeRunnable(this, settings));
    }
}
