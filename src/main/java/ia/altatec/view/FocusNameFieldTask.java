package ia.altatec.view;

/**
 * Puts the focus into the new name field of a rename dialog.
 */
class FocusNameFieldTask implements Runnable {
    final ImportRenameDialog dialog;

    FocusNameFieldTask(ImportRenameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        ImportRenameDialog.getNewNameField(dialog).requestFocusInWindow();
    }
}
