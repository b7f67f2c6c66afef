package obtator.jconnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Retry of the exit prompt: the prompt hides and the close action runs off the Swing thread.
 */
class RetryActionListener implements ActionListener {
    final ExitConfirmDialog dialog;
    final Runnable closeAction;

    RetryActionListener(ExitConfirmDialog dialog, Runnable closeAction) {
        this.dialog = dialog;
        this.closeAction = closeAction;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
        new RunnableWorker(this).execute();
    }
}
