package feature.slb;

/**
 * The terms of one securities lending and borrowing row: the loan type, the quantity (negative
 * for a return), the offset and the price.
 */
public final class SlbDetails {
    private final String m_loanType;
    private final int m_quantity;
    private final double m_offset;
    private final double m_price;

    public SlbDetails(String loanType, int quantity, double offset, double price) {
        m_loanType = loanType;
        m_quantity = quantity;
        m_offset = offset;
        m_price = price;
    }

    public String getLoanType() {
        return m_loanType;
    }

    public int getQuantity() {
        return m_quantity;
    }

    public double getOffset() {
        return m_offset;
    }

    public double getPrice() {
        return m_price;
    }
}
