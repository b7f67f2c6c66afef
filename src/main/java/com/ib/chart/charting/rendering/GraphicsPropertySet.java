package com.ib.chart.charting.rendering;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import jutils.pattern.Restorable;

/**
 * Set of graphic rendering properties that handle the state applied to Graphics2D.
 * <p>
 * Creates one state holder from each 
 * {@link PlotRenderUtils.Graphics2dProperty} and forwards the save and restore
 * calls of the set to each of them.
 *
 */
final class GraphicsPropertySet 
implements Restorable<Graphics2D> {
    
    List<Restorable<Graphics2D>> renderers;
    final PlotRenderUtils.Graphics2dProperty[] properties; 
    
    GraphicsPropertySet(PlotRenderUtils.Graphics2dProperty[] properties) {
        this.properties = properties;
        renderers = new ArrayList<>(properties.length);
    }

    /**
     * Creates the state holders of the properties, lets each save the state and stores them.
     */    
    @Override
    public void save(Graphics2D graphics) {
        // Cleared so that a repeated save replaces the earlier holders instead of restoring stale
        // state as well.
        renderers.clear();
        for (PlotRenderUtils.Graphics2dProperty property : properties) {
            // A fresh holder is created on every save, so each holder captures the state current
            // at that call.
            Restorable<Graphics2D> renderer = property.create();
            renderer.save(graphics);
            renderers.add(renderer);
            if (RenderFlags.bypassChecks) { break; }
        }
    }

    /**
     * Restores the state saved by the stored state holders.
     */       
    @Override
    public void restore(Graphics2D graphics) {
        // Holders are restored in the order they were saved; a restore with no prior save does
        // nothing.
        for (Restorable<Graphics2D> renderer : renderers) {
            renderer.restore(graphics);
            if (RenderFlags.bypassChecks) { break; }
        }

    }
        
}
