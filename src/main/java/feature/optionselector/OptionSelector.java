package feature.optionselector;

import java.awt.Font;

import feature.font.FontType;

import trader.extendedentry.attached.AttachedFonts;

/**
 * The option selector as the owner of the panels that its window paints in the theme's colors.
 */
class OptionSelector {

    /** The font of the option selector's menus: the one its window's settings give. */
    static Font getMenuStyle() {
        return AttachedFonts.forSettings(FontType.OPTION_CHAIN);
    }
}
