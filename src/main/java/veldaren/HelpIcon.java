package veldaren;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * The small help mark put beside a setting; its tool tip is the help text.
 */
public final class HelpIcon
{
    private HelpIcon()
    {
    }

    public static JLabel create(String help)
    {
        JLabel label = new JLabel();
        javax.swing.Icon icon = UIManager.getIcon("OptionPane.questionIcon");
        if (icon != null)
            label.setIcon(new IconScaler(icon, 32).forFont(label.getFont().deriveFont(12f)));
        else
            label.setText("?");
        label.setToolTipText(help);
        return label;
    }
}
