package veldaren;

import java.awt.Font;

/**
 * A component that shows its content in a font of its own, not its component font.
 */
public interface FontProvider
{
    Font getDisplayFont();
}
