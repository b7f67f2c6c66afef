package veldaren;

import javax.swing.JLabel;

import trader.common.ActionKey;

/**
 * A label that shows the icon of an action key before its text.
 */
public class IconLabel extends JLabel
{
    public IconLabel(String text, ActionKey icon)
    {
        super(text, icon.getIcon(), LEADING);
    }
}
