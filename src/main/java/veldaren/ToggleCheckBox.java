package veldaren;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;

/**
 * A flat on/off check box. In read-only mode the user cannot switch it; the program still can.
 */
public class ToggleCheckBox extends JCheckBox
{
    public ToggleCheckBox(String text, OnOffCheckBox$Settings settings)
    {
        super(text);
        setOpaque(false);
        setFocusPainted(false);
        setBorder(BorderFactory.createEmptyBorder());
        setEnabled(settings != OnOffCheckBox$Settings.FLAT_READ_ONLY_MODE);
    }
}
