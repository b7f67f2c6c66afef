/*
 * Background thread that calls sendPing on its connection once per interval, and stops when
 * interrupted or when a pause ends early.
 */
package obtator.jconnection;

import obtator.jutils.Logging;
import obtator.jutils.TimedThread;

public class PingThread extends TimedThread {
    private Connection connection;
    private int interval;

    public PingThread(Connection connection, int sessionId, int interval, String name) {
        // The thread name combines the given name and the session id, so "Ping" with session 12
        // becomes "PingS12".
        super(name + "S" + sessionId);
        this.connection = connection;
        this.interval = interval;
    }

    @Override
    public void run() {
        Logging.logIfEnabledOrInfo("Starting ping thread");

        // The pause comes before the send, so the first ping goes out one full interval after the
        // thread starts.
        while (!this.isInterrupted()) {
            // stop when the wait between pings is cut short
            if (!this.pause(this.interval)) {
                break;
            }
            this.connection.sendPing();
        }

        Logging.logInfo("Terminating ping thread");
    }
}
