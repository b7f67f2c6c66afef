/*
 * Runnable that deletes the file held by the given DontSendAction when it runs.
 */
package feature.error;

class DeleteFileTask implements Runnable {
    final DontSendAction task;

    DeleteFileTask(DontSendAction task) {
        this.task = task;
    }

    public void run() {
        this.task.file.delete();
    }
}
