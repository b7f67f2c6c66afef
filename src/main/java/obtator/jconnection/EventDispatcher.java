package obtator.jconnection;

import obtator.jutils.Logging;
import obtator.jutils.TimedThread;

/**
 * The thread that handles what a session receives. It calls processInput whenever the input
 * buffer changed and again while each call consumes something, so a subclass handles one
 * message per call.
 */
public abstract class EventDispatcher extends TimedThread {
    private static final long IDLE_WAIT_MS = 1000;

    private final SocketConnection m_channel;
    private final DataBuffer m_dataBuffer;
    private final DataBuffer m_inputBuffer;
    private final int m_sessionId;

    protected EventDispatcher(SocketConnection channel, String name, DataBuffer dataBuffer,
            DataBuffer inputBuffer) {
        super(name);
        m_channel = channel;
        m_dataBuffer = dataBuffer;
        m_inputBuffer = inputBuffer;
        m_sessionId = channel.getSessionId();
        setDaemon(true);
    }

    public SocketConnection getChannel() {
        return m_channel;
    }

    public DataBuffer getDataBuffer() {
        return m_dataBuffer;
    }

    public DataBuffer getInputBuffer() {
        return m_inputBuffer;
    }

    public int getSessionId() {
        return m_sessionId;
    }

    /**
     * Handles at most one complete message from the input buffer.
     */
    public abstract void processInput();

    /**
     * Waits up to the given time for the thread to end; false when interrupted.
     */
    public boolean waitForExit(long millis) {
        try {
            join(millis);
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    @Override
    public void run() {
        Logging.logInfo("Starting dispatcher " + getName());
        while (!isInterrupted()) {
            int before = m_inputBuffer.size();
            try {
                processInput();
            } catch (RuntimeException e) {
                Logging.logErrorWithDetails("Dispatcher " + getName() + " failed", e);
                m_channel.disconnect(m_sessionId, DisconnectReason.DISCONNECT_ON_CONNECTION_FAILURE);
                break;
            }
            int after = m_inputBuffer.size();
            if ((after == before || after == 0) && !m_inputBuffer.waitForChange(after, IDLE_WAIT_MS)) {
                break;
            }
        }
        Logging.logInfo("Terminating dispatcher " + getName());
    }
}
