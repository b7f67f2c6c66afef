package veldaren.table.sparse;

import java.awt.Dimension;

/**
 * How a column of a sparse table is sized: its preferred and minimum size, its maximum width (-1
 * for none), whether it keeps its width, and its share of the room left.
 */
public class ColumnSizeInfo
{
    private final Dimension m_preferred;
    private final Dimension m_minimum;
    private final int m_maxWidth;
    private final boolean m_fixed;
    private final int m_weight;

    public ColumnSizeInfo(Dimension preferred, Dimension minimum, int maxWidth, boolean fixed, int weight)
    {
        m_preferred = preferred;
        m_minimum = minimum;
        m_maxWidth = maxWidth;
        m_fixed = fixed;
        m_weight = weight;
    }

    public Dimension getPreferredSize()
    {
        return m_preferred;
    }

    public Dimension getMinimumSize()
    {
        return m_minimum;
    }

    public boolean isFixed()
    {
        return m_fixed;
    }

    public int getWeight()
    {
        return m_weight;
    }
}
