package com.ib.support.indicator;

import javax.swing.JComponent;

/**
 * The panel in which the user edits the settings of an indicator.
 */
public interface IndicatorPanel {

    /** Returns the component that shows the panel. */
    JComponent getComponent();
}
