package feature.description;

/**
 * An id of a description, such as a contract id.
 */
public class IdValue {
    private final long m_id;
    private final boolean m_hideMissing;

    /**
     * @param hideMissing true to show nothing for an id that is not above 0
     */
    public IdValue(long id, boolean hideMissing) {
        m_id = id;
        m_hideMissing = hideMissing;
    }

    /** The contract id, shown as its number. */
    public IdValue(com.ib.jolt.ref.contract.ContractID id, boolean hideMissing) {
        this(id == null ? 0 : id.getConid(), hideMissing);
    }

    @Override
    public String toString() {
        return m_hideMissing && m_id <= 0 ? "" : String.valueOf(m_id);
    }
}
