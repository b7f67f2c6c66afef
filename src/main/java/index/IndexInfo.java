package index;

/**
 * A market index: its id and name, and the contract it is traded as.
 */
public final class IndexInfo {
    private final String m_id;
    private final String m_name;
    private final int m_conId;
    private final String m_contractKey;

    public IndexInfo(String id, String name, int conId, String contractKey) {
        m_id = id;
        m_name = name;
        m_conId = conId;
        m_contractKey = contractKey;
    }

    public String getId() {
        return m_id;
    }

    public String getName() {
        return m_name;
    }

    public int getConId() {
        return m_conId;
    }

    /** The key the contract of the index is looked up by. */
    public String getContractKey() {
        return m_contractKey;
    }

    @Override
    public String toString() {
        return m_name;
    }
}
