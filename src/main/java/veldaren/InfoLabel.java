package veldaren;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * A label with the information mark before its text.
 */
public class InfoLabel extends JLabel
{
    public InfoLabel(String text)
    {
        super(text, UIManager.getIcon("OptionPane.informationIcon") == null ? null
            : new IconScaler(UIManager.getIcon("OptionPane.informationIcon"), 32).forFont(new JLabel().getFont().deriveFont(12f)), LEADING);
    }

    public static InfoLabel create(String text)
    {
        return new InfoLabel(text);
    }
}
