package veldaren;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A flat button of a tool bar.
 */
public class ToolbarButton extends JButton
{
    public ToolbarButton(Action action)
    {
        super(action);
        setFocusable(false);
        setBorderPainted(false);
        setRolloverEnabled(true);
    }
}
