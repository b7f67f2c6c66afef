package feature.partitions;

import java.util.concurrent.atomic.AtomicBoolean;

import jutils.ErrorLog;

/**
 * Refreshes the snapshot of a partition task: requests are coalesced into one refresh on the
 * event thread, and a flush hands the snapshot to the task's visitors.
 */
class PartitionRefresher implements Runnable {

    private final PartitionTask owner;
    private final AtomicBoolean pending = new AtomicBoolean();

    PartitionRefresher(PartitionTask owner) {
        this.owner = owner;
    }

    /** Asks for a refresh; requests that arrive before it runs are served by the same one. */
    void request() {
        if (pending.compareAndSet(false, true)) {
            ErrorLog.runLater(this);
        }
    }

    @Override
    public void run() {
        pending.set(false);
        if (!owner.isDisposed()) {
            PartitionChange.update(owner.getChange());
            PartitionTask.getChangeListener(owner).refresh();
        }
    }

    void flush() {
        owner.flush();
    }
}
