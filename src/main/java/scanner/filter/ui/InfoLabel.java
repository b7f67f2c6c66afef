package scanner.filter.ui;

import javax.swing.Icon;

import feature.font.FontType;

/**
 * A label with an info icon, in the font of a font type.
 */
public class InfoLabel extends IconLabel {
    public InfoLabel(String text, Icon icon) {
        super(text, icon);
    }

    public void setFontType(FontType fontType) {
        updateFont(fontType, 0);
    }
}
