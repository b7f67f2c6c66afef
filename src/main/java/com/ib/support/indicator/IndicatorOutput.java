package com.ib.support.indicator;

import cybezo.settings.ConstantChartColor;

/**
 * An output of an indicator, built step by step: a line by default, at position 0, coloured as
 * the chart chooses until a colour is given.
 */
public class IndicatorOutput implements OutputDescriptor {
    private final String name;
    private int index;
    private OutputDescriptor.OutputType outputType = OutputDescriptor.OutputType.LINE;
    private OutputDescriptor.ColoringType coloringType;
    private ConstantChartColor color;

    public IndicatorOutput(String name) {
        this.name = name;
    }

    public IndicatorOutput(OutputDef def) {
        this(def.getLabel());
    }

    public IndicatorOutput(IndicatorKey key) {
        this(key.getLabel());
    }

    public IndicatorOutput withIndex(int index) {
        this.index = index;
        return this;
    }

    /** The same as {@link #withIndex(int)}. */
    public IndicatorOutput setColumn(int column) {
        return withIndex(column);
    }

    /** The same as {@link #withIndex(int)}. */
    public IndicatorOutput setId(int id) {
        return withIndex(id);
    }

    public IndicatorOutput withOutputType(OutputDescriptor.OutputType type) {
        outputType = type;
        return this;
    }

    public IndicatorOutput setOutputType(OutputDescriptor.OutputType type) {
        return withOutputType(type);
    }

    public IndicatorOutput withColoringType(OutputDescriptor.ColoringType type) {
        coloringType = type;
        return this;
    }

    public IndicatorOutput setColoringType(OutputDescriptor.ColoringType type) {
        return withColoringType(type);
    }

    public IndicatorOutput withColor(ConstantChartColor color) {
        this.color = color;
        return this;
    }

    public IndicatorOutput setColor(ConstantChartColor color) {
        return withColor(color);
    }

    @Override public String getName() { return name; }

    @Override public int getIndex() { return index; }

    @Override public OutputDescriptor.OutputType getOutputType() { return outputType; }

    @Override public OutputDescriptor.ColoringType getColoringType() { return coloringType; }

    @Override public ConstantChartColor getColor() { return color; }

    @Override public String toString() {
        return name + "#" + index;
    }
}
