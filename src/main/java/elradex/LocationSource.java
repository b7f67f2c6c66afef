package elradex;

/**
 * A position change at one location (account): the account and the quantity held there.
 */
public class LocationSource {
    private final String m_accountId;
    private final double m_quantity;

    public LocationSource(String accountId, double quantity) {
        m_accountId = accountId;
        m_quantity = quantity;
    }

    public String getAccountId() {
        return m_accountId;
    }

    public double getQuantity() {
        return m_quantity;
    }

    /** Rounds a quantity or price to the nearest whole number. */
    public static double round(double value) {
        return Math.rint(value);
    }
}
