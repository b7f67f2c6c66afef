/*
 * Runnable for the uploader thread; it sends the action's description and file through
 * ReportService, with null as the third argument.
 */
package feature.error;

class SendReportTask implements Runnable {
    final SendReportAction action;

    SendReportTask(SendReportAction action) {
        this.action = action;
    }

    public void run() {
        ReportService.send(this.action.description, this.action.file, (String) null);
    }
}
