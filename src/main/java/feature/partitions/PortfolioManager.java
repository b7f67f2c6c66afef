package feature.partitions;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import jutils.ErrorLog;
import jutils.thread.BoundedQueue;
import jutils.thread.QueueConsumer;

/**
 * Hands the results of the portfolio requests to the event thread through a bounded UI queue:
 * runnables, partition events, tree publishers and model notifiers.
 */
class PortfolioManager {

    private final QueueConsumer<Object> queueHandler = new UiResultHandler(this);
    private final Queue<Object> results = new ConcurrentLinkedQueue<>();
    private BoundedQueue<Object> queue;

    /** Queues the result; it is handled after the next update. */
    void post(Object result) {
        results.add(result);
        ErrorLog.runLater(new RefreshTask(this));
    }

    static QueueConsumer<Object> getQueueHandler(PortfolioManager owner) {
        return owner.queueHandler;
    }

    /** Moves the queued results into the UI queue. */
    static void runUpdate(PortfolioManager owner) {
        if (owner.queue == null) {
            owner.queue = new PortfolioUIQueueAction(owner).createQueue();
        }
        Object result;
        while ((result = owner.results.poll()) != null) {
            owner.queue.enqueue(result);
        }
    }
}
