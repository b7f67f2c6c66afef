package veldaren.plaf;

import trader.tab.TabFrame;
import trader.tab.TabPage;

/**
 * The decoration of a tab frame that shows the frame's active page. The page is kept as a
 * property of the frame's root pane, where the root pane's UI finds it.
 */
public class FrameBlade
{
    /** The root pane property that holds the active page. */
    public static final String ACTIVE_PAGE = "FrameBlade.activePage";

    private final TabFrame m_frame;

    public FrameBlade(TabFrame frame)
    {
        m_frame = frame;
    }

    public void setPage(TabPage page)
    {
        m_frame.getRootPane().putClientProperty(ACTIVE_PAGE, page);
        m_frame.getRootPane().repaint();
    }

    /**
     * Lets go of the page.
     */
    public void close()
    {
        m_frame.getRootPane().putClientProperty(ACTIVE_PAGE, null);
    }
}
