package obtator.trader.common;

import java.awt.Component;

import javax.swing.JPanel;

/**
 * Layout helpers of the launcher's panels.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** A border-layout panel that holds the component at the given location. */
    public static JPanel wrapInBorderPanel(Component component, String location) {
        return TraderUiUtils.wrapInPanel(component, location);
    }
}
