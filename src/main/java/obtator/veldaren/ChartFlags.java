package obtator.veldaren;

import javax.swing.Action;

/**
 * A launcher button of the feature popups.
 */
public class ChartFlags extends LauncherButton {
    public ChartFlags(Action action) {
        super(action);
    }
}
