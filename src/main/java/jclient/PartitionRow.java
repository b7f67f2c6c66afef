package jclient;

/**
 * A row of a page that stands for one balance of a partition: it is named by the balance and
 * shows amounts in the balance's currency.
 */
public class PartitionRow extends BaseRow {
    private final String m_currency;
    private final String m_name;

    public PartitionRow(PageModel model, String currency, String name) {
        super(model);
        m_currency = currency;
        m_name = name;
    }

    /** The currency of the balance. */
    public String getCurrency() {
        return m_currency;
    }

    @Override
    public String getName() {
        return m_name;
    }
}
