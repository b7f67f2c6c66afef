/*
 * Consumes queued results for a PortfolioManager by type: Runnables run, partition events
 * dispatch, value publishers publish and callback notifiers fire.
 */
package feature.partitions;

import jutils.thread.QueueConsumer;

class UiResultHandler extends QueueConsumer<Object> {

	private final PortfolioManager owner;

	UiResultHandler(PortfolioManager owner) {
		this.owner = owner;
	}


    /**
     * The checks go in order, so an object of several of these types is handled only as the first
     * of them, and objects of none of these types are ignored.
     */
    @Override
    public void consume(Object result) {
        boolean guard = Partition.guard;
        // Runnable results run directly, whether or not guard is set.
        if (result instanceof Runnable) {
            ((Runnable) result).run();
        } else if (result instanceof PartitionEvent) {
            ((PartitionEvent) result).dispatch();
        } else if (result instanceof ValuePublisher) {
            ((ValuePublisher) result).publish();
        } else if (result instanceof CallbackNotifier) {
            ((CallbackNotifier) result).fire();
        }
    }

}
