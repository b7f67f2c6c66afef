package com.ib.chart.renderer;

import com.ib.jolt.util.DontObfuscate;

import java.awt.geom.Rectangle2D;

import org.jfree.chart.entity.ChartEntity;

/**
 * Something drawn on a chart that makes its own entity for the area it covers.
 */
@DontObfuscate
public interface ChartEntityProviderIf
{
    /** Returns the entity for the area, or null for none. */
    ChartEntity createEntity(Rectangle2D area);
}
