package com.ib.chart.charting.axis;

import com.ib.chart.data.ValueType;

import jutils.ValueProvider;

/**
 * An axis whose scale shows values of one kind, with a source of the current value.
 */
public interface ScaledAxis {

	ValueType getDataType();

	/** The current value, labelled on the axis; it may give null while there is none. */
	ValueProvider<Double> getValueSource();
}
