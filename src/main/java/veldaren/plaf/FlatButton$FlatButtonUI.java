package veldaren.plaf;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The UI of a flat button: no border and no filled background.
 */
public class FlatButton$FlatButtonUI extends BasicButtonUI
{
    @Override
    public void installUI(JComponent c)
    {
        super.installUI(c);
        AbstractButton b = (AbstractButton) c;
        b.setBorderPainted(false);
        b.setContentAreaFilled(false);
        b.setFocusPainted(false);
        b.setOpaque(false);
    }
}
