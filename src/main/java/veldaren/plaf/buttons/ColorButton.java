package veldaren.plaf.buttons;

import javax.swing.Action;

import feature.font.FontType;

/**
 * A rounded button in colors that its owner sets.
 */
public class ColorButton extends RoundedButton
{
    public ColorButton(Action action, FontType fontType)
    {
        super(action, fontType);
    }
}
