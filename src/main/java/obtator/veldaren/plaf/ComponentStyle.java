package obtator.veldaren.plaf;

import java.awt.Font;

/**
 * How a styled label draws its text.
 */
public enum ComponentStyle {
    DEFAULT(Font.PLAIN);

    private final int m_fontStyle;

    ComponentStyle(int fontStyle) {
        m_fontStyle = fontStyle;
    }

    /** One of the Font style constants. */
    public int getFontStyle() {
        return m_fontStyle;
    }
}
