/*
 * Runnable that, when run, flushes the held DeferredNotifier through DeferredNotifier.flush.
 */
package feature.fyi;

class OdTaskRunner implements Runnable
{
    final DeferredNotifier task;
    
    OdTaskRunner(final DeferredNotifier task) {
        super();
        this.task = task;
    }

    @Override
    public void run() {
        DeferredNotifier.flush(this.task);
    }
}
