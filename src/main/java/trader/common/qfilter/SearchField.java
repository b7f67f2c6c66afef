package trader.common.qfilter;

import javax.swing.JTextField;

/**
 * A field for search text.
 */
public class SearchField extends FilterField
{
    public SearchField()
    {
        super(new JTextField(12), null);
    }

    public void addListener(FilterListener listener)
    {
        addFilterListener(listener);
    }

    public String getSearchText()
    {
        return getFilterText().trim();
    }
}
