/*
 * Holds one thread's last checkpoint time, which starts as the creation time.
 */
package obtator.jclient;

class ThreadDelayTracker {
    private long lastTimestamp = System.currentTimeMillis();

    private ThreadDelayTracker() {
    }

    /**
     * Returns the previous time and stores the new one, so the caller's difference is the time
     * since this thread's last checkpoint.
     */
    long swapTimestamp(final long timestamp) {
        final long result = lastTimestamp;
        lastTimestamp = timestamp;
        return result;
    }

    ThreadDelayTracker(final ThreadDelayTrackerLocal local) {
        this();
    }

}
