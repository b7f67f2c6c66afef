package veldaren;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * A label for a hint, in an italic font.
 */
public class HintLabel extends JLabel
{
    public HintLabel(String text)
    {
        super(text);
        setFont(getFont().deriveFont(Font.ITALIC));
    }

    public static HintLabel create(String text)
    {
        return new HintLabel(text);
    }
}
