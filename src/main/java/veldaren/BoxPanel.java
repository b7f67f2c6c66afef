package veldaren;

import javax.swing.JPanel;

/**
 * A transparent panel for a box of components.
 */
public class BoxPanel extends JPanel
{
    public BoxPanel()
    {
        setOpaque(false);
    }

    /**
     * Keeps the panel at its preferred size, so that a box layout around it does not stretch it.
     */
    public void fixSize()
    {
        setMinimumSize(getPreferredSize());
        setMaximumSize(getPreferredSize());
    }
}
