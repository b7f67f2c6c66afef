/*
 * Consumes queued results by type: Runnables run, partition events dispatch, value publishers
 * publish and callback notifiers fire. Only the first matching type applies, and anything else is
 * dropped.
 */
package feature.partitions;

import jutils.thread.QueueConsumer;

class TaskResultHandler extends QueueConsumer<Object> {

	private final PartitionTask owner;

	TaskResultHandler(PartitionTask owner) {
		this.owner = owner;
	}

    @Override
    public void consume(Object result) {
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
