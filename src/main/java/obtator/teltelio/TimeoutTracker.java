package obtator.teltelio;

/**
 * Watches that an exchange makes progress: once started, the listener is told when no ping came
 * for longer than the timeout.
 */
public interface TimeoutTracker {
    void setTimeoutListener(TimeoutListener listener);

    void setTimeout(long timeoutMillis);

    void start();

    void stop();

    void reset();

    void ping();

    long getTimeout();

    String getDescription();

    boolean isTimedOut();
}
