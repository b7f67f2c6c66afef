package com.ib.chart.charting;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ib.chart.charting.gui.DrawInfo;
import com.ib.chart.charting.plot.PlotColorSource;
import com.ib.chart.charting.plot.PlotSet;

import jutils.ObservableListener;

/**
 * The manager of one chart of historical data: its plots, what it shows besides its series, whether
 * the user may interact with it, and the listeners that are told when it is drawn again.
 */
public class HmdsChartMgr {

	/** What of a chart others observe. */
	public enum ObservableProperty {
		/** The chart is drawn again. */
		REDRAW
	}

	/** The listeners of REDRAW, the only property. */
	private final List<ObservableListener<SeriesStyleHolder>> listeners =
			new CopyOnWriteArrayList<ObservableListener<SeriesStyleHolder>>();
	private final DisplaySettings displaySettings = new DisplaySettings();
	private final SeriesStyleHolder styleHolder;
	private final DrawInfo drawInfo = new DrawInfo();
	private final PlotModel plotModel = new PlotModel(drawInfo);
	private volatile boolean interactionEnabled = true;

	/**
	 * @param styleHolder the style of the chart's series, which the listeners are told
	 */
	public HmdsChartMgr(SeriesStyleHolder styleHolder) {
		this.styleHolder = styleHolder;
	}

	/** What the last drawing of the chart left behind. */
	public DrawInfo getDrawInfo() {
		return drawInfo;
	}

	public PlotModel getPlotModel() {
		return plotModel;
	}

	/** Whether a plot of the chart holds a series with values. */
	public boolean hasData() {
		PlotSet plots = plotModel.getPlotSet();
		for (int i = 0; plots != null && i < plots.getPlotCount(); i++) {
			PlotColorSource plot = plots.getPlot(i);
			for (int d = 0; d < plot.getDatasetCount(); d++) {
				if (plot.getDataset(d) != null && plot.getDataset(d).getSeriesCount() > 0
						&& plot.getDataset(d).getItemCount(0) > 0) {
					return true;
				}
			}
		}
		return false;
	}

	public DisplaySettings getDisplaySettings() {
		return displaySettings;
	}

	public void addListener(ObservableProperty property, ObservableListener<SeriesStyleHolder> listener) {
		listeners.add(listener);
	}

	public void removeListener(ObservableProperty property, ObservableListener<SeriesStyleHolder> listener) {
		listeners.remove(listener);
	}

	/** Whether the user may zoom, scroll and select on the chart. */
	public boolean isInteractionEnabled() {
		return interactionEnabled;
	}

	public void setInteractionEnabled(boolean enabled) {
		interactionEnabled = enabled;
	}

	/** Tells the listeners of REDRAW that the chart is drawn again. */
	public void redraw() {
		for (ObservableListener<SeriesStyleHolder> listener : listeners) {
			listener.onChange(styleHolder);
		}
	}
}
