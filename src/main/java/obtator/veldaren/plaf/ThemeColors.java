package obtator.veldaren.plaf;

import java.awt.Color;

/**
 * The colors of a theme that painting code asks for.
 */
public interface ThemeColors {
    /** The color of disabled text and items. */
    Color getDisabledColor();
}
