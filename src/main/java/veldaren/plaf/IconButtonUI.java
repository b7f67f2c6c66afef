package veldaren.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * The UI of a button that is only an icon, with its rollover and pressed icons.
 */
public class IconButtonUI extends FlatButtonUI
{
    public static ComponentUI createUI(JComponent c)
    {
        return new IconButtonUI();
    }

    @Override
    protected void installDefaults(javax.swing.AbstractButton b)
    {
        super.installDefaults(b);
        b.setRolloverEnabled(true);
        b.setMargin(new java.awt.Insets(0, 0, 0, 0));
    }
}
