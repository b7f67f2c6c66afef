package obtator.jclient.readonly;

import java.awt.event.ActionEvent;

import obtator.trader.action.ButtonAction;

/**
 * The button of the read-only notice: it runs the given task, which stays read-only and closes
 * the dialog.
 */
class ReadOnlyButtonAction extends ButtonAction {
    private final Runnable m_task;

    ReadOnlyButtonAction(String caption, Runnable task) {
        super(caption);
        m_task = task;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        m_task.run();
    }
}
