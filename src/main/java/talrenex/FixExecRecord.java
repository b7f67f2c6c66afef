package talrenex;

/**
 * The executed quantity of an account in a contract, as the executions of the day sum it up.
 */
public class FixExecRecord {
    private final String m_account;
    private final int m_conid;
    private final double m_quantity;

    public FixExecRecord(String account, int conid, double quantity) {
        m_account = account;
        m_conid = conid;
        m_quantity = quantity;
    }

    public double getQuantity() {
        return m_quantity;
    }

    @Override
    public String toString() {
        return m_account + " " + m_conid + " " + m_quantity;
    }
}
