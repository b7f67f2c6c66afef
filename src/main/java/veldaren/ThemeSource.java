package veldaren;

import java.awt.Color;
import java.awt.Font;

/**
 * Gives the colors and font that a row is painted in; a null color leaves the row's own one.
 */
public interface ThemeSource
{
    Color getForegroundColor();

    Color getBackgroundColor();

    Color getSelectedForegroundColor();

    Color getSelectedBackgroundColor();

    boolean isBold();

    Font getThemeFont();
}
