package obtator.teltelio;

/**
 * Defers showing the dialog to whichever thread runs this task.
 */
class ShowDialogTask implements Runnable {
    final AuthDialogController dialog;

    ShowDialogTask(AuthDialogController dialogArg) {
        this.dialog = dialogArg;
    }

    @Override // java.lang.Runnable
    public void run() {
        AuthDialogController.showDialog(this.dialog);
    }
}
