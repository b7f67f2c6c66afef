/*
 * Runnable that, when run, calls TemplateDeleteTask.runVerifyStep on the task that created it.
 */
package feature.backtesting.data;

class ScheduledRefreshTask implements Runnable {
    final TemplateDeleteTask owner;

    ScheduledRefreshTask(final TemplateDeleteTask templateDeleteTask) {
        this.owner = templateDeleteTask;
    }

    @Override
    public void run() {
        TemplateDeleteTask.runVerifyStep(
            owner
        );
    }
}
