package veldaren.contract;

/**
 * The criteria that the results of a contract search must meet.
 */
public class SearchFilter
{
    private final Object m_criteria;

    public SearchFilter(Object criteria)
    {
        m_criteria = criteria;
    }

    public Object getCriteria()
    {
        return m_criteria;
    }
}
