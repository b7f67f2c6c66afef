package veldaren.plaf;

import feature.font.FontAdapter;

/**
 * A component that adjusts its fonts and icons to a font adapter.
 */
public interface FontAdjustable
{
    void adjustFont(FontAdapter adapter);
}
