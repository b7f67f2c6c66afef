package jcolumn;

/**
 * Runs the task of a latch wait once the latch is released.
 */
final class LatchReleasedTask implements Runnable {
    final LatchAwaitTask owner;

    LatchReleasedTask(LatchAwaitTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.task.run();
    }
}
