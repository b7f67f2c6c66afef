package com.ib.support.indicator;

import javax.swing.JComponent;

/**
 * What a settings editor is loaded into, handed in by the chart.
 */
public interface LoadContext {

    /** Returns the control of the dialog that applies the settings. */
    JComponent getControl();
}
