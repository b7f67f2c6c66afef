package obtator.veldaren.plaf;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

/**
 * The colors of the current look and feel, read when asked for, so they follow a change of look
 * and feel.
 */
public class Theme implements ThemeColors {
    public Color getBackgroundColor() {
        return color("Panel.background", Color.WHITE);
    }

    public Color getHighlightColor() {
        return color("controlHighlight", Color.WHITE);
    }

    public Color getShadowColor() {
        return color("controlShadow", Color.GRAY);
    }

    public Color getSeparatorColor() {
        return color("Separator.foreground", Color.GRAY);
    }

    public Color getHoverBorderColor() {
        return color("Button.focus", Color.DARK_GRAY);
    }

    /** The font of labels. */
    public Font getDefaultFont() {
        Font font = UIManager.getFont("Label.font");
        return font != null ? font : new Font(Font.DIALOG, Font.PLAIN, 12);
    }

    @Override
    public Color getDisabledColor() {
        return color("Label.disabledForeground", Color.GRAY);
    }

    private static Color color(String key, Color fallback) {
        Color color = UIManager.getColor(key);
        return color != null ? color : fallback;
    }
}
