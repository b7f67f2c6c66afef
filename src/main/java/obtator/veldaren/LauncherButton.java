package obtator.veldaren;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button of the launcher's windows, driven by an action.
 */
public class LauncherButton extends JButton {
    public LauncherButton(Action action) {
        super(action);
        setFocusPainted(false);
    }
}
