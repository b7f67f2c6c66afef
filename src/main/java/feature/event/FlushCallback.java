package feature.event;

/**
 * Runs the delayed flush of the pending events of a dispatch manager.
 */
class FlushCallback implements Runnable {
    final EventDispatchManager owner;

    FlushCallback(EventDispatchManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        EventDispatchManager.flush(owner);
    }
}
