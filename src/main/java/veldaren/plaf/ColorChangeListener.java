package veldaren.plaf;

/**
 * Hears that the colors of the theme changed.
 */
public interface ColorChangeListener
{
    void updateColors();
}
