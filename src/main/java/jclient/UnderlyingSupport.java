package jclient;

/**
 * The state of the underlying row that the page shows for the selected contract: below zero while
 * the page shows no underlying row, and whether a shown row was added only for the time being.
 */
public class UnderlyingSupport {
    private volatile int m_underlyingState = -1;
    private volatile boolean m_temporaryUnderlying;

    public int getUnderlyingState() {
        return m_underlyingState;
    }

    public boolean isTemporaryUnderlying() {
        return m_temporaryUnderlying;
    }
}
