package veldaren.plaf;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * The caption over a table.
 */
public class CaptionLabel extends JLabel
{
    public CaptionLabel(String text)
    {
        super(text);
        setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
    }
}
