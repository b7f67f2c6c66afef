package obtator.veldaren;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A small flat button of a panel's tool row: only its icon or text is drawn.
 */
public class ToolButton extends JButton {
    public ToolButton(Action action) {
        super(action);
        setFocusable(false);
        setContentAreaFilled(false);
        setBorderPainted(false);
        setRolloverEnabled(true);
    }
}
