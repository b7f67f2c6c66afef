package veldaren.plaf;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The panel shown in a sidecar. It is refreshed before it is shown.
 */
public class SidecarPanel extends JPanel
{
    public SidecarPanel()
    {
        super(new BorderLayout());
    }

    public void refresh()
    {
        revalidate();
        repaint();
    }

    /**
     * Closes the window that shows the panel, if it is shown in one.
     */
    public void close()
    {
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null)
            window.dispose();
    }
}
