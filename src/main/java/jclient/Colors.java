package jclient;

import java.awt.Color;

import veldaren.plaf.ThemeColors;

/**
 * The colors of the desktop's theme that the option tables use. The look and feel may set each
 * under its key; the defaults are light, for the black text of those cells.
 */
public class Colors {
    public Color getInTheMoneyColor() {
        return ThemeColors.lookup("MosaicUIColors.inTheMoney", new Color(0xc8ebc8));
    }

    public Color getOutOfTheMoneyColor() {
        return ThemeColors.lookup("MosaicUIColors.outOfTheMoney", new Color(0xe6e6e6));
    }
}
