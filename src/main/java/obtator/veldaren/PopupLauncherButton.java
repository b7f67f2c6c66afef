package obtator.veldaren;

import javax.swing.Action;

/**
 * A launcher button of the feature popups.
 */
public class PopupLauncherButton extends LauncherButton {
    public PopupLauncherButton(Action action) {
        super(action);
    }
}
