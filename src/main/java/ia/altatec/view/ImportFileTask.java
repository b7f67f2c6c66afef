package ia.altatec.view;

/**
 * A task running the file import of the {@link ImportFitDialog}.
 */
class ImportFileTask implements Runnable {
    final ImportFitDialog dialog;

    /**
     * Constructs the task.
     */
    ImportFileTask(ImportFitDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Opens the chooser from the queued task the ImportFitDialog constructor posts.
     */
    @Override public void run() {
       ImportFitDialog.runImport(dialog);
    }
}
