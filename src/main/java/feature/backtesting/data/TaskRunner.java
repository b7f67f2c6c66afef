package feature.backtesting.data;

import jutils.ErrorLog;

/**
 * Runs the portfolio builder's follow-up work on a background thread, after the work that asks
 * for it has returned.
 */
public class TaskRunner {
    public void runLater(Runnable task) {
        ErrorLog.submit(task);
    }
}
