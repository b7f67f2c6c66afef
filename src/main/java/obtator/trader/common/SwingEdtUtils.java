package obtator.trader.common;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Swing helpers of the launcher's panels.
 */
public final class SwingEdtUtils {
    private SwingEdtUtils() {
    }

    /** A border-layout panel that holds the component at the given location. */
    public static JPanel wrap(Component component, String location) {
        return TraderUiUtils.wrapInPanel(component, location);
    }
}
