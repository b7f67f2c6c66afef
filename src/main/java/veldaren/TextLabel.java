package veldaren;

import javax.swing.JLabel;

/**
 * A label that shows a text that may be longer than its room: the whole text is then its tool
 * tip.
 */
public class TextLabel extends JLabel
{
    public TextLabel(String text)
    {
        super(text);
        setToolTipText(text);
    }

    @Override
    public void setText(String text)
    {
        super.setText(text);
        setToolTipText(text);
    }

    public static TextLabel create(String text)
    {
        return new TextLabel(text);
    }
}
