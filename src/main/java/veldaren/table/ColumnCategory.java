package veldaren.table;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The kind of a table column, which decides the background of its header.
 */
public final class ColumnCategory
{
    private static final ColumnCategory STANDARD = new ColumnCategory("TableHeader.background");

    private final String m_backgroundKey;

    private ColumnCategory(String backgroundKey)
    {
        m_backgroundKey = backgroundKey;
    }

    /**
     * The category of ordinary columns.
     */
    public static ColumnCategory standard()
    {
        return STANDARD;
    }

    public Color getHeaderBackground()
    {
        Color c = UIManager.getColor(m_backgroundKey);
        return c != null ? c : Color.LIGHT_GRAY;
    }
}
