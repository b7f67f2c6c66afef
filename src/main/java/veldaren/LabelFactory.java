package veldaren;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import trader.common.ActionKey;

/**
 * Makes the labels of notes and hints.
 */
public final class LabelFactory
{
    private LabelFactory()
    {
    }

    /**
     * A note label, in a plain font.
     */
    public static JLabel createLabel(String text)
    {
        JLabel label = new JLabel(text);
        label.setFont(label.getFont().deriveFont(Font.PLAIN));
        return label;
    }

    /**
     * A note label with the icon of the key before the text; the tool tip may be null.
     */
    public static JLabel createLabel(String text, ActionKey icon, String toolTip)
    {
        JLabel label = createLabel(text);
        if (icon != null) {
            label.setIcon(icon.getIcon());
            label.setIconTextGap(4);
            label.setVerticalTextPosition(SwingConstants.TOP);
        }
        label.setToolTipText(toolTip);
        return label;
    }

    /**
     * A hint label, in a small italic font.
     */
    public static JLabel create(String text)
    {
        JLabel label = new JLabel(text);
        Font f = label.getFont();
        label.setFont(f.deriveFont(Font.ITALIC, f.getSize2D() - 1));
        return label;
    }
}
