package veldaren;

import javax.swing.JButton;

/**
 * A flat button of a tool bar.
 */
public class ToolbarButton extends JButton
{
    public ToolbarButton()
    {
        setFocusable(false);
        setBorderPainted(false);
        setRolloverEnabled(true);
    }
}
