/*
 * Detaches one mouse adapter from components as they are visited.
 */
package feature.mainwin;

import java.awt.Component;
import java.awt.event.MouseAdapter;

class MouseListenerRemover implements veldaren.overlay.ComponentVisitor {
    final MouseAdapter adapter;
    final MainFrameSizeControls owner;
    
    MouseListenerRemover(MainFrameSizeControls owner, MouseAdapter adapter) {
       this.owner = owner;
       this.adapter = adapter;
    }

    /**
     * Removes the adapter as both a motion listener and a click listener, then returns true for
     * every component.
     */
    @Override
    public boolean visit(Component c) {
       c.removeMouseMotionListener(adapter);
       c.removeMouseListener(adapter);
       return true;
    }
 }
