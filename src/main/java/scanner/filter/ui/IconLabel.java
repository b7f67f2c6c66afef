package scanner.filter.ui;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;

import feature.font.FontType;

/**
 * A label with an icon whose font follows a font type.
 */
public class IconLabel extends JLabel {
    public IconLabel(String text, Icon icon) {
        super(text, icon, LEADING);
    }

    /**
     * Takes the font of the type, larger or smaller by the given points.
     */
    public void updateFont(FontType fontType, int sizeChange) {
        Font font = fontType.font();
        setFont(font.deriveFont(Math.max(1f, font.getSize2D() + sizeChange)));
    }
}
