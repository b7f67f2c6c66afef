package com.ib.chart.order;

/**
 * An order shown on a chart with the lines of its own and of its child orders. Lines without a
 * price of their own stand at the order's price.
 */
public class ParentOrder
{
	private final long time;
	private final OrderSettings settings;
	private final double price;
	private final boolean active = true;

	/**
	 * @param time when the order was placed, in the chart's domain values
	 */
	public ParentOrder(long time, double price, OrderSettings settings)
	{
		this.time = time;
		this.price = price;
		this.settings = settings;
	}

	public long getTime()
	{
		return time;
	}

	public double getPrice()
	{
		return price;
	}

	/** Whether the order still works; a filled or cancelled order is not active. */
	public boolean isActive()
	{
		return active;
	}

	public OrderSettings getSettings()
	{
		return settings;
	}
}
