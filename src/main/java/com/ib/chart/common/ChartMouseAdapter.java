/*
 * Gives subclasses empty chart mouse callbacks and, through MouseAdapter, empty AWT mouse
 * callbacks, so a subclass overrides only the events it needs.
 */
package com.ib.chart.common;

import com.ib.jolt.util.DontObfuscate;

import java.awt.event.MouseAdapter;

import org.jfree.chart.ChartMouseEvent;
import org.jfree.chart.ChartMouseListener;

/**
 * Mouse adapter with empty {@link ChartMouseListener} methods.
 */
@DontObfuscate
public abstract class ChartMouseAdapter extends MouseAdapter implements ChartMouseListener {

    @Override
    public void chartMouseClicked(ChartMouseEvent event) {
    }

    @Override
    public void chartMouseMoved(ChartMouseEvent event) {
        
    }
}
