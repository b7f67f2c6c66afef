package com.ib.chart.gui;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import jutils.ValueListener;

/**
 * The part of a chart content panel that others observe: each observable property has its
 * listeners, which are told the panel whenever that property changes.
 */
public abstract class SubChartContentPanel extends IconHolder
{
	/**
	 * What of a content panel changes: its contract, or its drawing.
	 */
	public enum ObservableProperty
	{
		CONTRACT,
		REDRAW
	}

	private final Map<ObservableProperty, List<ValueListener<ChartContentPanel>>> listeners =
			new EnumMap<ObservableProperty, List<ValueListener<ChartContentPanel>>>(ObservableProperty.class);

	/**
	 * Only the content panels of this package extend it, so the panel is always a ChartContentPanel.
	 */
	SubChartContentPanel()
	{
		for (ObservableProperty property : ObservableProperty.values())
			listeners.put(property, new CopyOnWriteArrayList<ValueListener<ChartContentPanel>>());
	}

	public void addPropertyListener(ObservableProperty property, ValueListener<ChartContentPanel> listener)
	{
		listeners.get(property).add(listener);
	}

	public void removePropertyListener(ObservableProperty property, ValueListener<ChartContentPanel> listener)
	{
		listeners.get(property).remove(listener);
	}

	protected void firePropertyChanged(ObservableProperty property)
	{
		for (ValueListener<ChartContentPanel> listener : listeners.get(property))
			listener.valueChanged((ChartContentPanel) this);
	}
}
