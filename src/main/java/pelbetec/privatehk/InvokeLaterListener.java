/*
 * Receives a SecDefList on whatever thread calls it and queues an InvokeRunnable with
 * SwingUtilities.invokeLater, so the result is shown on the Swing event thread.
 */
package pelbetec.privatehk;

import javax.swing.SwingUtilities;

import jalrotor.models.Callback;

import elrelin.SecDefList;

class InvokeLaterListener  implements Callback<SecDefList>
{
    final LoadAction action;

    InvokeLaterListener(LoadAction action) {
        this.action = action;
    }

    @Override
    public void execute(SecDefList settings) {
        SwingUtilities.invokeLater(new InvokeRunnable(this, settings));
    }
}
