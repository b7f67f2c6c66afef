package veldaren.plaf;

import feature.font.FontAdapter;

/**
 * A component that takes its fonts from a font adapter.
 */
public interface FontAdaptable
{
    void setFontAdapter(FontAdapter adapter);
}
