package veldaren.plaf;

import feature.font.FontAdapter;

/**
 * A component that takes its fonts from a font adapter when the fonts change.
 */
public interface FontAware
{
    void applyFont(FontAdapter adapter);
}
