package veldaren;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JList;

/**
 * A list for a scroll pane. With dynamic fonts its rows follow the size of its font; otherwise
 * they keep the height of the font that it was made with.
 */
public class ScrollableList extends JList<Object>
{
    private final boolean m_dynamicFonts;

    public ScrollableList(Object[] data, boolean dynamicFonts)
    {
        super(data);
        m_dynamicFonts = dynamicFonts;
        if (!dynamicFonts)
            setFixedCellHeight(getFontMetrics(getFont()).getHeight() + 2);
    }

    @Override
    public void setFont(Font font)
    {
        super.setFont(font);
        if (m_dynamicFonts)
            setFixedCellHeight(-1);
    }

    /**
     * The size that shows all the items.
     */
    protected Dimension getPreferredListSize()
    {
        return super.getPreferredSize();
    }
}
