package com.ib.chart.charting.axis;

/**
 * The model of the value axes of a chart panel, which makes the data of each series that has an
 * axis of its own.
 */
public abstract class AxisModel {
}
