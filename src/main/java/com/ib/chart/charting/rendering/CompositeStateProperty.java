/*
 * Saves the Graphics2D composite in save and sets it back in restore, so save has to run before
 * restore on the same graphics; owner keeps the property descriptor that created this holder.
 */
package com.ib.chart.charting.rendering;

import java.awt.Composite;
import java.awt.Graphics2D;

import jutils.pattern.Restorable;

/**
 * Stores the Graphics composite prior to rendering and restores it after rendering.
 *
 */
class CompositeStateProperty 
    implements Restorable<Graphics2D> 
{

    final PlotRenderUtils.Graphics2dProperty owner;
    
    CompositeStateProperty(PlotRenderUtils.Graphics2dProperty owner) {
        this.owner = owner;
    }
    /**
     * Holds whatever composite the last save read; restore sets exactly this value.
     */
    private Composite savedComposite;
    
    @Override
    public void save(Graphics2D graphics) {
        savedComposite = graphics.getComposite();
    }
    
    @Override
    public void restore(Graphics2D graphics) {
        graphics.setComposite(savedComposite);
    }
    
}
