package veldaren.plaf;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The UI of a flat button: no border and no background, only its icon and text.
 */
public class FlatButtonUI extends BasicButtonUI
{
    public static ComponentUI createUI(JComponent c)
    {
        return new FlatButtonUI();
    }

    @Override
    protected void installDefaults(AbstractButton b)
    {
        super.installDefaults(b);
        b.setBorderPainted(false);
        b.setContentAreaFilled(false);
        b.setFocusPainted(false);
    }
}
