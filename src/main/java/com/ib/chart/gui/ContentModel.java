package com.ib.chart.gui;

/**
 * The state of one chart content: how it is shown, and whether its frame is iconified.
 */
public class ContentModel
{
	private final DisplayInfo displayInfo;
	private volatile boolean iconified;

	public ContentModel(String title)
	{
		displayInfo = new DisplayInfo(title);
	}

	public DisplayInfo getDisplayInfo()
	{
		return displayInfo;
	}

	public boolean isIconified()
	{
		return iconified;
	}

	public void setIconified(boolean iconified)
	{
		this.iconified = iconified;
	}
}
