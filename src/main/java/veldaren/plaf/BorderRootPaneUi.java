package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicRootPaneUI;

/**
 * The root pane UI of windows with a border of their own. While it lays the window out again,
 * it is updating, and borders that follow the window wait.
 */
public class BorderRootPaneUi extends BasicRootPaneUI
{
    private boolean m_updating;

    public boolean isUpdating()
    {
        return m_updating;
    }

    @Override
    public void update(java.awt.Graphics g, JComponent c)
    {
        m_updating = true;
        try {
            super.update(g, c);
        }
        finally {
            m_updating = false;
        }
    }
}
