package com.ib.support.indicator;

import cybezo.settings.ConstantChartColor;

/**
 * Describes one output of an indicator: its name and position, and how the chart draws it.
 */
public interface OutputDescriptor {

    /** How the values of an output are drawn. */
    enum OutputType {
        LINE, BAR, SHAPE
    }

    /** Where the colour of an output comes from. */
    enum ColoringType {
        /** The indicator's recommended colour, which the user can change. */
        RECOMMENDED
    }

    String getName();

    /** The position of the output among the indicator's outputs. */
    int getIndex();

    OutputType getOutputType();

    ColoringType getColoringType();

    ConstantChartColor getColor();
}
