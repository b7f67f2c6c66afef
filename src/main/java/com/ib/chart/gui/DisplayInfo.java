package com.ib.chart.gui;

/**
 * What a chart content shows its user: the title of its window or tab.
 */
public class DisplayInfo
{
	private volatile String title;

	public DisplayInfo(String title)
	{
		this.title = title;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}
}
