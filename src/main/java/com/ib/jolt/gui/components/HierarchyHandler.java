/*
 * Waits for the chooser to first become displayable, then has it build its palette, relayout and
 * repaint, and removes itself so later hierarchy changes do nothing.
 */
package com.ib.jolt.gui.components;

import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;

class HierarchyHandler implements HierarchyListener
{
    final HueChooser chooser;

    HierarchyHandler(HueChooser chooser)
    {
        this.chooser = chooser;
    }

    @Override
    public void hierarchyChanged(HierarchyEvent e)
    {
            if ((e.getChangeFlags() & HierarchyEvent.DISPLAYABILITY_CHANGED) == 0) return;
            if (!chooser.isDisplayable())
            {
                return;
            }

            // Detaching first means removal and re-adding never rebuild the palette here.
            chooser.removeHierarchyListener(this);

            // build the palette once, when the component first becomes displayable
            chooser.initializePalette();
            chooser.revalidate();
            chooser.repaint();
    }
}
