package obtator.veldaren.plaf;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * A label whose text is drawn in the font style of its component style, also after a change of
 * look and feel.
 */
public class StyledLabel extends JLabel {
    private final ComponentStyle m_style;

    public StyledLabel(String text, ComponentStyle style) {
        super(text);
        m_style = style;
        applyStyle();
    }

    @Override
    public void updateUI() {
        super.updateUI();
        applyStyle();
    }

    private void applyStyle() {
        Font font = getFont();
        if (m_style != null && font != null)
            setFont(font.deriveFont(m_style.getFontStyle()));
    }
}
