package veldaren;

import javax.swing.JCheckBox;

/**
 * A transparent check box.
 */
public class CheckBox extends JCheckBox
{
    public CheckBox(String text)
    {
        super(text);
        setOpaque(false);
    }
}
