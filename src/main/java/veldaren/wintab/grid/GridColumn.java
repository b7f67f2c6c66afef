package veldaren.wintab.grid;

/**
 * A column of a window grid, whose title is found by its key.
 */
public class GridColumn
{
    private final String m_titleKey;

    public GridColumn(String titleKey)
    {
        m_titleKey = titleKey;
    }

    public String getTitleKey()
    {
        return m_titleKey;
    }
}
