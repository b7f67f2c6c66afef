/*
 * Runs on the Swing event thread once InvokeLaterListener queues it, showing the received
 * SecDefList in the result view of the panel behind the listener's LoadAction.
 */
package pelbetec.privatehk;

import elrelin.SecDefList;

class InvokeRunnable  implements Runnable
{
    final SecDefList settings;
    final InvokeLaterListener listener;

    InvokeRunnable(InvokeLaterListener listener, SecDefList settings) {
        this.listener = listener;
        this.settings = settings;
    }

    @Override
    public void run() {
        DerivativesPanel.resultView(this.listener.action.panel).show(this.settings);
    }
}
