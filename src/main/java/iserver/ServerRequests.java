package iserver;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import jclient.Quote;

/**
 * The messages a server session has to deliver, in the order they were sent; the session's
 * connection takes them out.
 */
public final class ServerRequests {
    private final BlockingQueue<Map.Entry<Quote, Object>> m_outgoing = new LinkedBlockingQueue<Map.Entry<Quote, Object>>();

    /** Queues a message about the order for delivery. */
    public void send(Quote order, Object message) {
        m_outgoing.add(new AbstractMap.SimpleImmutableEntry<Quote, Object>(order, message));
    }

    /** The next message to deliver, or null when none is waiting. */
    public Map.Entry<Quote, Object> poll() {
        return m_outgoing.poll();
    }
}
