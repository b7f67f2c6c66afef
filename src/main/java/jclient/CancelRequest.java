package jclient;

/**
 * How the orders of a submission are treated when they were cancelled: the order that they
 * follow, if any, and why they are cancelled.
 */
public class CancelRequest implements Cancellable {
    private final Quote m_parent;
    private final CancelSource$CancelTag m_tag;

    public CancelRequest(Quote parent, CancelSource$CancelTag tag) {
        m_parent = parent;
        m_tag = tag;
    }

    /** The order that the submitted ones follow, or null when they stand alone. */
    public Quote getParent() {
        return m_parent;
    }

    @Override
    public CancelSource$CancelTag getCancelTag() {
        return m_tag;
    }
}
