package veldaren;

/**
 * The header of a group of items in a grouped combo box; it cannot be selected.
 */
public class GroupHeader
{
    private final String m_label;

    public GroupHeader(String label)
    {
        m_label = label;
    }

    @Override
    public String toString()
    {
        return m_label;
    }
}
