package jmdclient;

import java.util.concurrent.atomic.AtomicInteger;

import jconnection.service.ServiceKey;

import obtator.jconnection.DisconnectReason;

/**
 * Handles the requests to one market data service. Each handler has its own request id, under
 * which the replies are routed to it.
 */
public class RequestHandler {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final ServiceKey m_key;
    private final RequestHandlerListener m_listener;
    private final int m_requestId = NEXT_ID.getAndIncrement();

    public RequestHandler(ServiceKey key, RequestHandlerListener listener) {
        m_key = key;
        m_listener = listener;
    }

    public int getRequestId() {
        return m_requestId;
    }

    /** Drops what was received so far; the service stays connected. */
    public void clear() {
        m_listener.onCleared(m_key);
    }

    public void disconnect(DisconnectReason reason) {
        m_listener.onDisconnected(m_key, reason);
    }
}
