package jalrorio;

/**
 * The state of a request for combo contracts: complete or failed, and whether the contracts found
 * are restricted or limited for the user.
 */
public class PatternFilterProvider {
    private final boolean m_complete;
    private final boolean m_failed;
    private final boolean m_restricted;
    private final boolean m_limited;

    public PatternFilterProvider(boolean complete, boolean failed, boolean restricted, boolean limited) {
        m_complete = complete;
        m_failed = failed;
        m_restricted = restricted;
        m_limited = limited;
    }

    public boolean isComplete() {
        return m_complete;
    }

    public boolean isFailed() {
        return m_failed;
    }

    public boolean isRestricted() {
        return m_restricted;
    }

    public boolean isLimited() {
        return m_limited;
    }
}
