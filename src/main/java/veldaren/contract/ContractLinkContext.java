package veldaren.contract;

/**
 * The filter that a contract lookup opened from a linked window applies to the contracts it
 * offers.
 */
public class ContractLinkContext
{
    private final Object m_filter;

    public ContractLinkContext(Object filter)
    {
        m_filter = filter;
    }

    public Object getFilter()
    {
        return m_filter;
    }
}
