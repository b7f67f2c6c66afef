package com.ib.chart.gui;

import com.ib.chart.charting.ChartSettings;

import jclient.record.Subscribable;

/**
 * One chart of a chart window: a tab, a tile or the whole window. Its data is loaded on its first
 * subscription; a content that is not shown drops its subscription.
 */
public abstract class ChartContentPanel extends SubChartContentPanel implements Subscribable
{
	private final ContentModel model;

	protected ChartContentPanel(String title)
	{
		model = new ContentModel(title);
	}

	public ContentModel getModel()
	{
		return model;
	}

	/**
	 * The settings that the chart's renderers and annotations draw with.
	 */
	public abstract ChartSettings getChartSettings();

	/**
	 * Whether the data of the chart has arrived and is shown.
	 */
	public abstract boolean isLoaded();

	/**
	 * Asks for the data of the chart; the chart is shown when it arrives.
	 */
	public abstract void load();

	/**
	 * Loads the chart unless it is loaded or its frame is iconified.
	 */
	@Override
	public void subscribe()
	{
		if (!isLoaded() && !model.isIconified())
			load();
	}

	@Override
	public abstract void desubscribe();
}
