package feature.partitions;

import jutils.thread.QueueConsumer;

/**
 * Consumes UI results by runtime type; types not listed are dropped.
 */
class UiResultHandler extends QueueConsumer<Object> {

	private final PortfolioManager owner;

	UiResultHandler(PortfolioManager owner) {
		this.owner = owner;
	}


    @Override
    public void consume(Object result) {
        boolean guard = Partition.guard;
        // When guard is set, every result is cast to Runnable.
        if (result instanceof Runnable || guard) {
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
