package veldaren.plaf;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A flat button that performs an action, with a tool tip of its own.
 */
public class ActionButton extends JButton
{
    public ActionButton(Action action, String toolTip)
    {
        super(action);
        setUI(new FlatButtonUI());
        setToolTipText(toolTip);
    }
}
