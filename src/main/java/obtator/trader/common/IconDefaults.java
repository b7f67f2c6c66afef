package obtator.trader.common;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.UIManager;

/**
 * Shared markers of a picture that is not there, and the theme that pictures follow.
 */
public final class IconDefaults {
    public static final Image EMPTY_IMAGE = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
    public static final ImageIcon EMPTY_ICON = new ImageIcon(EMPTY_IMAGE);

    /** Dark when the look and feel's panel background is dark. */
    public static final Theme THEME = new LookAndFeelTheme();

    private IconDefaults() {
    }

    private static final class LookAndFeelTheme implements Theme {
        @Override
        public boolean isDark() {
            Color background = UIManager.getColor("Panel.background");
            if (background == null)
                return false;
            int brightness = (background.getRed() * 299 + background.getGreen() * 587 + background.getBlue() * 114) / 1000;
            return brightness < 128;
        }
    }
}
