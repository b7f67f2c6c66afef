package obtator.trader.common;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Panels of the login window.
 */
public final class Panels {
    private Panels() {
    }

    /** The background of advertisements: the look and feel's tooltip color. */
    public static Color getAdBackground() {
        Color color = UIManager.getColor("info");
        return color != null ? color : new Color(255, 255, 225);
    }

    /** A border-layout panel that holds the component at the given location. */
    public static JPanel wrap(Component component, String location) {
        return TraderUiUtils.wrapInPanel(component, location);
    }
}
