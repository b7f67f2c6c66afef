package veldaren.border;

import java.awt.Color;

import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/**
 * The border of the look and feel's fields: a line of one pixel.
 */
public class DefaultBorder extends LineBorder
{
    public DefaultBorder()
    {
        super(UIManager.getColor("TextField.shadow") != null ? UIManager.getColor("TextField.shadow") : Color.GRAY, 1);
    }
}
