package com.ib.chart.renderer;

import com.ib.jolt.util.DontObfuscate;

import java.awt.Shape;

import org.jfree.chart.entity.ChartEntity;

/**
 * Chart entity of the area of a selectable item, so that a hit on the area finds the item.
 */
@DontObfuscate
public class SelectableEntity<T extends Selectable> extends ChartEntity
{
    private final T selectable;

    public SelectableEntity(T selectable, Shape area, String toolTipText)
    {
        super(area, toolTipText);
        this.selectable = selectable;
    }

    public T getSelectable()
    {
        return selectable;
    }
}
