package scanner.sidecar.vehicle;

import java.awt.Color;

import javax.swing.UIManager;

/**
 * The colors of the sidecar theme. A key starting with "." is a sidecar key, looked up as
 * "Sidecar" followed by the key.
 */
public final class ThemeColors {
    private ThemeColors() {
    }

    /**
     * The theme's color of the key; the label foreground when the theme has none.
     */
    public static Color get(String key) {
        Color color = UIManager.getColor(key.startsWith(".") ? "Sidecar" + key : key);
        if (color == null) {
            color = key.endsWith("background") ? UIManager.getColor("Panel.background")
                    : UIManager.getColor(key.contains("disabled") ? "Label.disabledForeground" : "Label.foreground");
        }
        return color != null ? color : Color.GRAY;
    }
}
