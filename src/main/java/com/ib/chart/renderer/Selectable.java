package com.ib.chart.renderer;

import com.ib.jolt.util.DontObfuscate;

/**
 * Something drawn on a chart that the user can select.
 */
@DontObfuscate
public interface Selectable
{
    boolean isSelected();

    void setSelected(boolean selected);
}
