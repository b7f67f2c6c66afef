package com.ib.chart.order;

/**
 * How the lines of an order are shown on a chart: the index of the plot's range axis that their
 * prices are mapped on.
 */
public class OrderSettings
{
	private final int axis;

	public OrderSettings(int axis)
	{
		this.axis = axis;
	}

	public int getAxis()
	{
		return axis;
	}
}
