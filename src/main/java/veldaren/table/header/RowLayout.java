package veldaren.table.header;

import java.awt.FlowLayout;

/**
 * Lays components out from left to right, each at its preferred width, with the row kept to the
 * side that a {@link FlowLayout} alignment names.
 */
public class RowLayout extends veldaren.layout.RowLayout
{
    private final int m_alignment;

    /**
     * @param alignment {@link FlowLayout#LEFT}, {@link FlowLayout#CENTER} or
     *        {@link FlowLayout#RIGHT} (or LEADING, TRAILING)
     * @param stretch whether the components fill the height of the container
     */
    public RowLayout(int alignment, boolean stretch)
    {
        super(0);
        m_alignment = alignment;
        setStretch(stretch);
    }

    @Override
    protected int start(int free)
    {
        switch (m_alignment)
        {
        case FlowLayout.CENTER:
            return free / 2;
        case FlowLayout.RIGHT:
        case FlowLayout.TRAILING:
            return free;
        default:
            return 0;
        }
    }
}
