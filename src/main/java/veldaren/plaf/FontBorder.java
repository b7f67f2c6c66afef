package veldaren.plaf;

import java.awt.Font;

/**
 * A border that draws text, whose font can be set.
 */
public interface FontBorder
{
    void setBorderFont(Font font);
}
