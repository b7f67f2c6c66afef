package veldaren.plaf;

import java.awt.BorderLayout;

import javax.swing.JPanel;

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
}
