package com.ib.support.indicator;

/**
 * What a settings panel is shown in, handed in by the chart.
 */
public interface PanelContext {

    /** The state flags of the dialog. */
    interface Flags {
        /** Marks the settings as changed by the user, or not. */
        void setModified(boolean modified);
    }

    Flags getFlags();

    /** Returns the plot settings of the output at the index. */
    PlotBuilder getPlotBuilder(int output);
}
