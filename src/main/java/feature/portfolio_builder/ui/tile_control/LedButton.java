package feature.portfolio_builder.ui.tile_control;

import feature.font.FontType;

import java.awt.Font;

import veldaren.plaf.buttons.RoundedButton;

import trader.action.ActionHandler;

/**
 * Button of a {@link LedButtonPanel}, drawn with a smaller bold font.
 */
class LedButton extends RoundedButton
{
    final LedButtonPanel owner;

    LedButton( LedButtonPanel panel, ActionHandler action, FontType fontType )
    {
        super( action, fontType );
        this.owner = panel;
    }

    @Override
    protected Font getButtonFont()
    {
        // The font is read from the font type on each call, so applyFont changes it without
        // rebuilding the button.
        return getFontType().smallerBoldFont();
    }
}
