package veldaren.plaf;

import feature.font.FontAdapter;

/**
 * A component that takes new fonts from a font adapter.
 */
public interface FontUpdatable
{
    void updateFont(FontAdapter adapter);
}
