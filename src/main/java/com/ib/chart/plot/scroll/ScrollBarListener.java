package com.ib.chart.plot.scroll;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Locks the axis once the user moves its scroll bar, so that the range the user chose stays.
 */
class ScrollBarListener implements ChangeListener
{
    final SingleXYPlotScrollSupport support;

    ScrollBarListener(SingleXYPlotScrollSupport support)
    {
        this.support = support;
    }

    public void stateChanged(ChangeEvent e)
    {
        if (!support.isLocked())
            support.setLocked(true);
    }
}
