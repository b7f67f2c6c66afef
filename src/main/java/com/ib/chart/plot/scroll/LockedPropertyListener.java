/*
 * Reacts to a change of the "locked" property of one SingleXYPlotScrollSupport's lockable scroll
 * bar. It recolors the centre of the scroll bar for the current state. When unlocked, it turns
 * auto range back on for the axis. When locked, it sends the connector a change event whose source
 * is the lockable scroll bar.
 */
package com.ib.chart.plot.scroll;

import com.ib.jolt.gui.components.scroll.FlexibleScrollBar.ColoredPart;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.event.ChangeEvent;

class LockedPropertyListener implements PropertyChangeListener
{
    final SingleXYPlotScrollSupport support;

    LockedPropertyListener(SingleXYPlotScrollSupport support)
    {
        this.support = support;
    }

    /**
     * The locked state is read from the scroll bar at call time, not from the event's new value.
     */
    public void propertyChange(PropertyChangeEvent evt)
    {
        SingleXYPlotScrollSupport.scrollBarOf(support).setColor(ColoredPart.CENTER,
                support.getScrollBarColor(SingleXYPlotScrollSupport.lockableScrollBarOf(support).isLocked()));
        if (!SingleXYPlotScrollSupport.lockableScrollBarOf(support).isLocked())
            SingleXYPlotScrollSupport.axisOf(support).setAutoRange(true);
        else
            SingleXYPlotScrollSupport.connectorOf(support)
                    .stateChanged(new ChangeEvent(SingleXYPlotScrollSupport.lockableScrollBarOf(support)));
    }
}
