package veldaren.plaf.buttons;

import javax.swing.Action;

import feature.font.FontType;

/**
 * A colored button of a tile, in the smaller bold font of its font type.
 */
public class LedButton extends ColorButton
{
    public LedButton(Action action, FontType fontType)
    {
        super(action, fontType);
    }

    @Override
    protected java.awt.Font getButtonFont()
    {
        return getFontType() != null ? getFontType().font().deriveFont(java.awt.Font.BOLD) : getFont();
    }
}
