package obtator.jclient;

import obtator.jutils.Logging;
import obtator.jutils.SLogging.DiagnosticsReport;
import obtator.jutils.TimedThread;

/**
 * Writes the report of a slow login to the log, off the thread that noticed it.
 */
class LoginReportThread extends TimedThread {
    final LoginDelayMonitor monitor;
    final DiagnosticsReport report;

    LoginReportThread(LoginDelayMonitor monitor, String name, DiagnosticsReport report) {
        super(name);
        this.monitor = monitor;
        this.report = report;
    }

    @Override
    public void run() {
        Logging.logWarning(report.getTitle() + ": " + report.build());
    }
}
