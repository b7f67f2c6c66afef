package jclient;

import java.util.concurrent.atomic.AtomicInteger;

import jutils.WindowSource;

/**
 * Handles the answers to contract requests; the dialogs that an answer needs open over the
 * handler's window.
 */
public abstract class ContractRequestHandler implements WindowSource {
    private final AtomicInteger m_requestCount = new AtomicInteger();

    /** Counts a request that was sent with this handler for its answers. */
    public void requestSent() {
        m_requestCount.incrementAndGet();
    }

    /** The number of requests sent with this handler so far. */
    public int getRequestCount() {
        return m_requestCount.get();
    }
}
