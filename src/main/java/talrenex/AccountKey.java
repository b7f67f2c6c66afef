package talrenex;

/**
 * Identifies an account by its id; two keys with the same id are equal.
 */
public final class AccountKey {
    private final String m_id;

    public AccountKey(String id) {
        m_id = id;
    }

    public String getId() {
        return m_id;
    }

    /** The account id, which is also the name shown for the account. */
    public String getDisplayName() {
        return m_id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AccountKey && String.valueOf(m_id).equals(String.valueOf(((AccountKey) obj).m_id));
    }

    @Override
    public int hashCode() {
        return String.valueOf(m_id).hashCode();
    }

    @Override
    public String toString() {
        return m_id;
    }
}
