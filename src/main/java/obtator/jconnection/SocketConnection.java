/*
 * Base for socket connections. It owns one SocketListener with its DataBuffer and one
 * EventDispatcher thread, both started and stopped per session id. A session id of 0 in a stop
 * call skips the id check. A non-closing detach keeps the listener and buffer as transferable
 * until resetTransferable clears them. A start-time mark allows measuring elapsed milliseconds.
 */
package obtator.jconnection;

import java.io.IOException;

import obtator.teltelio.AuthenticationHandler;
import obtator.jclient.login.LoginSession;
import obtator.jutils.ExceptionCauses;
import obtator.jutils.Logging;

public abstract class SocketConnection extends Connection {
    private static final int JOIN_TIMEOUT_MS = 5000;
    /**
     * 131072 bytes for each listening session's DataBuffer.
     */
    private static final int BUFFER_SIZE = 1 << 17;
    protected boolean active;
    protected EventDispatcher dispatcher;

    private SocketListener listener;
    private DataBuffer dataBuffer;
    private long markTime;
    // listener and buffer kept after a non-closing stop so they can be handed over
    private SocketListener transferableListener;
    private DataBuffer transferableBuffer;

    public DataBuffer getDataBuffer() {
        return this.dataBuffer;
    }

    public EventDispatcher getDispatcher() {
        return this.dispatcher;
    }

    public boolean isActive() {
        return this.active;
    }

    public AuthenticationHandler.AuthenticationType getAuthenticationType() {
        return AuthenticationHandler.AuthenticationType.NOT_APPLICABLE;
    }

    protected SocketListener getTransferableListener() {
        return this.transferableListener;
    }

    protected DataBuffer getTransferableBuffer() {
        return this.transferableBuffer;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public abstract void connect(int sessionId, LoginSession session) throws IOException;

    protected SocketListener createListener(int sessionId, String name) throws IOException {
        return new SocketListener(sessionId, name, this);
    }

    public SocketConnection(DialogContext context, LoginSession session) throws IOException {
        super(context, session);
    }

    public SocketConnection(DialogContext context) throws IOException {
        super(context);
    }

    public SocketConnection(ServerInfo serverInfo) {
        super(serverInfo);
    }

    @Override
    public synchronized void endSession(SessionEvent event) {
        // The dispatcher is stopped without waiting. The listener is then closed or kept as
        // transferable, depending on whether the event is closing.
        this.stopDispatcher(event.getSessionId(), false);
        int sessionId = event.getSessionId();
        boolean closing = event.isClosing();
        this.detachListener(sessionId, closing);
    }

    public final synchronized void startListening(int sessionId, String name) throws IOException {
        // A second call while a listener exists is a no-op, even for a different session id.
        if (this.listener != null) {
            return;
        }
        int workingId = this.getSessionId();

        // Listening starts only while connected and only for the current session; otherwise it
        // just logs both ids.
        if (isConnected() && workingId == sessionId) {
            this.dataBuffer = new DataBuffer("Socket data", BUFFER_SIZE);
            this.listener = this.createListener(workingId, name);
            this.listener.start();
        } else {
            Logging.logInfo("Start listening aborted socket status:" +
            isConnected() + " sessionID:" + workingId + "  vs " + sessionId + "(arg)");
        }
    }

    public final synchronized void stopListening(int sessionId) {
        this.detachListener(sessionId, true);
    }

    public final synchronized SocketListener detachListener(int sessionId, boolean close) {
        if (listener == null) {
            return null;
        }
        // Example: with a listener for session 4, detachListener(3, true) logs and returns null,
        // leaving it running; detachListener(0, true) detaches it.
        if (sessionId != 0 && sessionId != listener.getSessionId()) {
            Logging.logMessage("Cannot stopListening, reconnect " +
                "occurred. Aborted:" + sessionId);
            return null;
        }
        SocketListener ret = listener;
        this.listener.shutdown(close);
        // A non-closing detach parks the listener and its buffer as transferable before the active
        // fields are cleared.
        if (!close) {
            this.transferableListener = this.listener;
            this.transferableBuffer = this.dataBuffer;
        }
        this.listener = null;
        this.dataBuffer = null;
        return ret;
    }

    public void resetTransferable() {
        // Refuses while a listener is active, so transferable state is cleared only after a
        // detach.
        if (this.listener != null) {
            Logging.logWarning("Attempt to reset transferrable when connection active");
            return;
        }
        this.transferableListener = null;
        this.transferableBuffer = null;
    }

    public synchronized void startDispatcher(EventDispatcher dispatcher) {
        // Any running dispatcher is stopped and waited for, whatever its session, before the new
        // one starts.
        this.stopDispatcher(0, true);
        this.dispatcher = dispatcher;
        this.dispatcher.start();
    }

    public synchronized boolean stopDispatcher(int sessionId, boolean wait) {
        if (this.dispatcher == null) {
            return false;
        }
        if (sessionId != 0 && sessionId != this.dispatcher.getSessionId()) {
            Logging.logMessage("Cannot stopDispatching, reconnect "
                + "occurred. Aborted:" + sessionId);
            return false;
        }
        this.dispatcher.interrupt();

        // The wait is skipped when the dispatcher thread stops itself, since a thread cannot wait
        // for its own exit. Other callers wait up to 5000 ms.
        if (wait && Thread.currentThread() != this.dispatcher) {
            this.dispatcher.waitForExit(JOIN_TIMEOUT_MS);
            if (this.dispatcher.isAlive()) {
                Logging.logMessage("Dispatcher stack trace:");
                Logging.logMessage(ExceptionCauses.formatStackTrace(
                        this.dispatcher.getStackTrace()));
                Logging.logWarning("Error: dispatcher "
                        + this.dispatcher.getName() + " would not die");
            }
        }
        // The field is cleared and true returned even if the thread would not exit in time.
        this.dispatcher = null;
        return true;
    }

    public void disconnect(int sessionId) {
        this.disconnect(sessionId, DisconnectReason.DISCONNECT_ON_BROKEN_SOCKET);
    }

    @Override
    protected void configure() {
    }

    public void reset() {
        // Restarts the elapsed-time mark and marks the connection inactive.
        this.markStartTime();
        this.active = false;
    }

    public final void markStartTime() {
        this.markTime = this.getCurrentTime();
    }

    public final long getElapsedTime() {
        // Milliseconds since the last markStartTime, measured with getCurrentTime, so a subclass
        // override of that clock applies to both ends.
        return this.getCurrentTime() - this.markTime;
     }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

}
