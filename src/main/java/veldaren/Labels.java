package veldaren;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * Makes the small labels that explain a setting.
 */
public final class Labels
{
    private Labels()
    {
    }

    /**
     * A tip: the text in a smaller, grey font.
     */
    public static JLabel createTip(String text)
    {
        JLabel label = new JLabel(text);
        Font f = label.getFont();
        label.setFont(f.deriveFont(f.getSize2D() - 1));
        label.setForeground(java.awt.Color.GRAY);
        return label;
    }
}
