/*
 * Runnable that calls AuthDialogController.hideDialog on its controller, so the hide can be queued
 * for a later run.
 */
package obtator.teltelio;

class HideDialogTask implements Runnable {
    final AuthDialogController dialog;

    HideDialogTask(AuthDialogController dialogArg) {
        this.dialog = dialogArg;
    }

    @Override // java.lang.Runnable
    public void run() {
        AuthDialogController.hideDialog(this.dialog);
    }
}
