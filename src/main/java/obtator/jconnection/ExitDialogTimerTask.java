package obtator.jconnection;

/**
 * Runs after the exit prompt was closed by Retry: the prompt's resources go.
 */
class ExitDialogTimerTask implements Runnable {
    final ExitConfirmDialog dialog;

    ExitDialogTimerTask(ExitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dispose();
    }
}
