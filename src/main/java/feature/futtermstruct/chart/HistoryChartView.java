/*
 * Builds a two-pane category chart in which both panes share one date axis. The upper pane plots
 * the dataset carried by a ChartDataEvent, and the lower pane plots that dataset's toDataset()
 * view. Model events drive all changes. A ChartDataEvent recolours the series and either installs
 * new datasets or empties both panes. A RequestedDatesEvent empties the panes and sets number
 * formats and the primary label from the contract the event supplies. A SeriesDataEvent recolours
 * and repaints. Adapters placed in the plots are registered in a collector under one key per pane,
 * and destroy hands that collector's contents back.
 */
package feature.futtermstruct.chart;

import com.ib.chart.axis.CategoryCrosshairUpdater;
import com.ib.chart.axis.CategoryTrackerAxis;
import com.ib.chart.axis.HighlightingAxis;
import com.ib.chart.data.ReadOnlyCategoryDataset;
import com.ib.chart.plot.HighlightingCategoryPlot;
import com.ib.chart.renderer.SelectedCategoryRenderer;
import com.ib.jolt.util.Destroyables;
import com.ib.jolt.util.Destroyables.Collector;

import feature.futtermstruct.ChartSettings;
import feature.futtermstruct.Log;
import feature.futtermstruct.model.RequestedDatesEvent;
import feature.futtermstruct.model.SeriesDataEvent;
import feature.futtermstruct.model.Constraints;
import feature.futtermstruct.model.PriceModel;
import feature.volatilitylab.base.CustomDate;
import feature.volatilitylab.ui.SeriesColors;

import java.awt.Color;
import java.awt.Font;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComponent;

import jclient.MarketDataContract;

import veldaren.wintab.ModelEvent;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.CombinedDomainCategoryPlot;
import org.jfree.chart.title.TextTitle;

import trader.common.FontUtil;

public final class HistoryChartView implements ChartView
{
	/**
	 * The single domain axis: the combined plot takes it directly, and each pane is built from
	 * categoryAxis.category().
	 */
	private final CategoryTrackerAxis categoryAxis;

	private final HighlightingAxis primaryAxis;
	private final HighlightingAxis secondaryAxis;

	private final SelectedCategoryRenderer primaryRenderer;
	private final SelectedCategoryRenderer secondaryRenderer;

	private final HighlightingCategoryPlot primaryPlot;
	private final HighlightingCategoryPlot secondaryPlot;

	private final CategoryPlot combinedPlot;

	private final JFreeChart chart;
	private final JComponent chartPanel;

	/**
	 * Holds the adapters currently shown. primaryLock and secondaryLock serve only as identity
	 * keys, one per pane.
	 */
	private final Collector collector;
	private final Object primaryLock = new Object();
	private final Object secondaryLock = new Object();

	/**
	 * The order of these assignments matters. Plots need their axes and renderers, the combined
	 * plot needs both plots and the category axis, the chart needs the combined plot, and the
	 * panel needs the chart.
	 */
	public HistoryChartView() {
		categoryAxis = createCategoryAxis();
		primaryAxis = createAxis(ChartSettings.primaryLabel.text());
		secondaryAxis = createAxis(ChartSettings.secondaryLabel.text());
		primaryRenderer = createRenderer();
		secondaryRenderer = createRenderer();
		primaryPlot = createPlot(primaryAxis, primaryRenderer);
		secondaryPlot = createPlot(secondaryAxis, secondaryRenderer);
		combinedPlot = createCombinedPlot();
		chart = createChart();
		chartPanel = createChartPanel();
		collector = Destroyables.newCollector();
	}

	@Override
	public void destroy() {
		collector.destroy();
	}

	@Override
	public JComponent getComponent() {
		return chartPanel;
	}
	
	@Override
	public void onEvent(ModelEvent event) {
		if (event instanceof ChartDataEvent) {
			ChartDataEvent data = (ChartDataEvent) event;
			PriceDataset rule = data.getRule();
			// Colours are applied before the emptiness check. When the rule has no row keys, the
			// loop in applyColors does nothing.
			applyColors(data.getModel().getSelection(), rule.getRowKeys());
			
			// If either the dates or the instrument keys are empty, both panes get an EmptyDataset
			// instead of adapters.
			if (rule.getRowKeys().isEmpty() || rule.getColumnKeys().isEmpty())
				clearDatasets();
			else
				createDatasets(data.getModel(), rule);
		}
		else if (event instanceof RequestedDatesEvent) {
			clearDatasets();
			configureFormats(((RequestedDatesEvent) event).getDates());
		}
		else if (event instanceof SeriesDataEvent) {
			SeriesDataEvent data = (SeriesDataEvent) event;
			// The event's date collection is copied before sorting so the original stays
			// untouched. Sorting ascending gives the same row order that HistoryDataset uses, so
			// colour index i lines up with series i.
			List<CustomDate> dates = new ArrayList<CustomDate>( data.getColors().getDates() );
			Collections.sort(dates);
			applyColors(data.getColors(), dates);
			// applyColors passes false as the notify flag to setSeriesPaint, so the chart is told
			// to repaint here explicitly.
			chart.fireChartChanged();
		}
	}
	
	private void createDatasets(PriceModel model, PriceDataset primary) {
		Log.d(this, "create new datasets", primary.getRowKeys());

		PriceDatasetAdapter p = new PriceDatasetAdapter(primary, model);
		// The adapter is registered under the pane's key so clearDatasets can find and remove it
		// later.
		collector.put(primaryLock, p);
		primaryPlot.setDataset(p);

		// The lower pane shows the rule's derived dataset. For a HistoryDataset with dates, that
		// is a difference dataset against its first sorted date.
		ReadOnlyCategoryDataset<String, CustomDate> secondary = primary.toDataset();
		PriceDatasetAdapter p2 = new PriceDatasetAdapter(secondary, model);
		collector.put(secondaryLock, p2);
		secondaryPlot.setDataset(p2);
	}

	private void clearDatasets() {
		Log.d(this, "clear datasets");

		// The adapter registered under the pane key is dropped before the pane receives an empty
		// dataset.
		collector.remove(primaryLock, true);
		primaryPlot.setDataset(new EmptyDataset());
		
		collector.remove(secondaryLock, true);
		secondaryPlot.setDataset(new EmptyDataset());
	}
	
	private void configureFormats(MarketDataContract instrument) {
		NumberFormat nf = MarketDataContract.numberFormat(instrument);
		primaryAxis.setNumberFormatOverride(nf);
		primaryAxis.setHighlightFormat(nf);
		secondaryAxis.setNumberFormatOverride(nf);
		secondaryAxis.setHighlightFormat(nf);

		// For money-market contracts the primary axis label gets the prefix "100 - ". Other
		// contracts keep the plain label. The secondary label is never changed here.
		String plr = Constraints.isMoneyMarket(instrument)
			? "100 - " + ChartSettings.primaryLabel.text()
			: ChartSettings.primaryLabel.text();
		primaryAxis.setLabel(plr);
	}

	/**
	 * Series are offset by one between the panes. The date at index 0 colours only primary series
	 * 0. With three dates, primary series 0, 1 and 2 get the colours of dates 0, 1 and 2, while
	 * secondary series 0 and 1 get the colours of dates 1 and 2.
	 */
	private void applyColors(SeriesColors<CustomDate> colors, List<CustomDate> dates) {
		for (int i = 0, n = dates.size(); i < n; ++i) {
			CustomDate date = dates.get(i);
			Color color = colors.colorFor(date);
			primaryRenderer.setSeriesPaint(i, color, false);
			if (i > 0)
				secondaryRenderer.setSeriesPaint(i - 1, color, false);
		}
	}
	
	private CategoryTrackerAxis createCategoryAxis() {
		CategoryTrackerAxis axis = new CategoryTrackerAxis();
		axis.setLabel(ChartSettings.categoryLabel.text());
		axis.setLabelPaint(ChartSettings.textPaint);
		axis.setTickLabelPaint(ChartSettings.textPaint);
		// A ratio of 1.0 lets a category label be as wide as its category.
		axis.setMaximumCategoryLabelWidthRatio(1.0f);
		return axis;
	}

	private HighlightingAxis createAxis(String label) {
		HighlightingAxis axis = new HighlightingAxis();
		axis.setLabel(label);
		// Zero is not forced into the auto range, so prices far from zero still fill the pane's
		// height.
		axis.setAutoRangeIncludesZero(false);
		axis.setAutoRangeStickyZero(false);
		axis.setLabelPaint(ChartSettings.textPaint);
		axis.setTickLabelPaint(ChartSettings.textPaint);
		return axis;
	}
	
	private SelectedCategoryRenderer createRenderer() {
		SelectedCategoryRenderer r = new TrackingRenderer(this);
		r.setBaseShape(ChartSettings.markerShape);
		// Shapes are not auto-assigned per series, so every series draws with the base marker
		// shape.
		r.setAutoPopulateSeriesShape(false);
		return r;
	}

	private HighlightingCategoryPlot createPlot(HighlightingAxis valueAxis, SelectedCategoryRenderer renderer) {
		HighlightingCategoryPlot plot = new HighlightingCategoryPlot(categoryAxis.category());
		plot.setBackgroundPaint(ChartSettings.backgroundPaint);
		plot.setRangeGridlinePaint(ChartSettings.gridlinePaint);
		plot.setRangeAxis(valueAxis);
		plot.setRenderer(renderer);
		return plot;
	}

	private CategoryPlot createCombinedPlot() {
		CombinedDomainCategoryPlot plot = new CombinedDomainCategoryPlot(categoryAxis);
		plot.setBackgroundPaint(ChartSettings.backgroundPaint);
		plot.setRangeGridlinePaint(ChartSettings.gridlinePaint);
		plot.add(primaryPlot);
		plot.add(secondaryPlot);
		return plot;
	}

	private JFreeChart createChart() {
		// The chart is created with an empty title text and the legend flag set to false.
		JFreeChart chart = new JFreeChart("", null, combinedPlot, false);
		chart.setBackgroundPaint(ChartSettings.backgroundPaint);
		TextTitle title = chart.getTitle();
		if (title != null)
			title.setPaint(ChartSettings.textPaint);
		return chart;
	}

	private ChartPanel createChartPanel() {
		ChartPanel panel = new HistoryChartPanel(this, chart, 680, 420, 300, 200, Integer.MAX_VALUE, Integer.MAX_VALUE, false, false, false, false, false, false);
		// Zooming is disabled on both axes. The crosshair updater receives both raw mouse events
		// and chart mouse events.
		panel.setDomainZoomable(false);
		panel.setRangeZoomable(false);

		CategoryCrosshairUpdater updater = new CategoryCrosshairUpdater();
		panel.addMouseListener(updater);
		panel.addChartMouseListener(updater);

		return panel;
	}
	
	private void applyFont(Font font) {
		categoryAxis.setLabelFont(font);
		primaryAxis.setLabelFont(font);
		secondaryAxis.setLabelFont(font);

		// Tick labels use the font derived with offset -2, and the title uses offset +2, relative
		// to the axis label font.
		Font tickFont = FontUtil.deriveFont(font, -2);
		categoryAxis.setTickLabelFont(tickFont);
		primaryAxis.setTickLabelFont(tickFont);
		secondaryAxis.setTickLabelFont(tickFont);

		TextTitle title = chart.getTitle();
		if (title != null)
			title.setFont(FontUtil.deriveFont(font, +2));
	}

	// accessor for the chart panel of this package
	static void updateFont(HistoryChartView view, Font font) {
		view.applyFont(font);
	}
}
