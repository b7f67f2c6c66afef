/*
 * A runnable that, when run, queues a RefreshTask for the manager with a null second argument on
 * the manager's template mutation manager, rather than refreshing directly.
 */
package feature.backtesting.data;

class TemplateReloadTask implements Runnable {
    final ExecutionManager manager;

    TemplateReloadTask(ExecutionManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        ExecutionManager.getToolTemplateMutationManager(this.manager).enqueue(new RefreshTask(this.manager, null));
    }
}
