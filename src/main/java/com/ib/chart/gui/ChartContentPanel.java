package com.ib.chart.gui;

import com.ib.chart.charting.ChartSettings;

import belvalio.chart.share.ShareGroup;

import jclient.record.Subscribable;

/**
 * One chart of a chart window: a tab, a tile or the whole window. Its data is loaded on its first
 * subscription; a content that is not shown drops its subscription.
 */
public abstract class ChartContentPanel extends SubChartContentPanel implements Subscribable, Subchart
{
	private final ContentModel model;
	private final SubchartSettings settings = new SubchartSettings((ShareGroup) null);
	private boolean disposed;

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

	@Override
	public SubchartSettings getSettings()
	{
		return settings;
	}

	@Override
	public boolean isDisposed()
	{
		return disposed;
	}

	/**
	 * Closes the chart for good.
	 */
	@Override
	public void destroy()
	{
		disposed = true;
		super.destroy();
	}

	/**
	 * Drops the chart that shows, so that the panel can show something else; the chart stays open.
	 */
	protected void clearChart()
	{
		super.destroy();
	}
}
