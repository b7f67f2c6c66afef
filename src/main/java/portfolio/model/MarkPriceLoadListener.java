package portfolio.model;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hears the mark prices of a positions transfer. Each contract counts down once; the last one
 * wakes the wizard that waits for them.
 */
class MarkPriceLoadListener {
    final PositionsTransferWizard wizard;
    final AtomicInteger count;
    final SynchronousQueue<Object> queue;

    MarkPriceLoadListener(PositionsTransferWizard wizard, AtomicInteger count, SynchronousQueue<Object> queue) {
        this.wizard = wizard;
        this.count = count;
        this.queue = queue;
    }

    void onPrice(AccountRates rates) {
        if (count.decrementAndGet() == 0) {
            queue.offer(rates);
        }
    }
}
