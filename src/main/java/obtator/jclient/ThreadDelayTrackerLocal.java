package obtator.jclient;

/**
 * Gives each thread its own delay tracker.
 */
class ThreadDelayTrackerLocal extends ThreadLocal<ThreadDelayTracker> {
    final LoginDelayMonitor monitor;

    ThreadDelayTrackerLocal(LoginDelayMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    protected ThreadDelayTracker initialValue() {
        return new ThreadDelayTracker(this);
    }
}
