package talrenex;

/**
 * A change of the positions held in one account.
 */
public class PositionChange {
    private final String m_accountId;

    public PositionChange(String accountId) {
        m_accountId = accountId;
    }

    public String getAccountId() {
        return m_accountId;
    }
}
