package veldaren.plaf;

import javax.swing.BorderFactory;
import javax.swing.border.TitledBorder;

/**
 * A title over a panel, without a line around it.
 */
public class TitleBorder extends TitledBorder
{
    public TitleBorder(String title)
    {
        super(BorderFactory.createEmptyBorder(), title);
    }
}
