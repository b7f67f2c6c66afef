package veldaren.plaf;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * A title over a panel, in a line of the style.
 */
public class TitledLineBorder extends TitledBorder
{
    public TitledLineBorder(String title, BorderStyle style)
    {
        super(BorderFactory.createLineBorder(style.getLineColor()), title);
    }
}
