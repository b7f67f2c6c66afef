/*
 * Runs a wrapped task and catches any Throwable it throws. It logs the exception and then the
 * manager's model and the task, so a failure never propagates to the runner.
 */
package portfolio.model;

import jutils.ErrorLog;

class ErrorLoggingTask implements Runnable {
    final Runnable task;
    final ModelManager modelMgr;

    ErrorLoggingTask(ModelManager manager, Runnable task) {
        modelMgr = manager;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        }
        catch (Throwable t) {
            ErrorLog.logException(t);
            ModelManager.log("Error executing task for model %s task %s ", new Object[]{ModelManager.accessModel(modelMgr), task});
        }
    }
}
