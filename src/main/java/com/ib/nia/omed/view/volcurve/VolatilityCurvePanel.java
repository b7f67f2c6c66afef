/*
 * Chart panel that shows curve datasets in one of two layouts chosen by the controller's model: a
 * combined-range plot with one subplot per dataset, tracked in plotsByItem, or a single overlay
 * plot where each dataset fills a dataset slot, tracked in pendingItems. getOrCreatePlot lazily
 * builds the root plot for the current mode, and most methods reach the plot through it;
 * rebuildChart discards the plot and re-attaches the remembered items. Adding or removing items
 * keeps a list of source names that updateTitle joins into the subtitle text. The panel listens to
 * each item's highlight and selection events to recolour plot backgrounds and outlines. The left
 * offset is recomputed from drawing feedback and fired as a property change.
 */
package com.ib.nia.omed.view.volcurve;

import com.ib.chart.axis.ConstrainedRangeNumberAxis;
import com.ib.chart.plot.scroll.AxisType;
import com.ib.chart.plot.scroll.ScrollableChartPanel;
import com.ib.chart.plot.scroll.ScrollableCombinedRangeXYPlot;
import com.ib.chart.plot.scroll.Util;
import com.ib.jolt.util.Destroyables;
import com.ib.nia.omed.OmedContext;
import com.ib.nia.omed.model.ControlModel;
import com.ib.nia.omed.model.CurveDataset;
import com.ib.nia.omed.model.control.ControlItem;
import com.ib.nia.omed.model.control.ControlListener;
import com.ib.nia.omed.model.control.ControlModelChangeListener;
import com.ib.nia.omed.model.control.CrosshairMouseHandler;
import com.ib.nia.omed.model.control.HighlightListener;
import com.ib.nia.omed.model.control.ItemPopupModel;
import com.ib.nia.omed.model.control.ItemView;
import com.ib.nia.omed.model.control.SelectionListener;
import com.ib.nia.omed.model.control.VolCurveController;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CombinedRangeXYPlot;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.general.DatasetChangeEvent;

/**
 * Panel that draws a volatility curve, including interactive tooltips.
 */
public class VolatilityCurvePanel extends ScrollableChartPanel implements ItemView, ControlModelChangeListener, HighlightListener, SelectionListener<CurveDataset> {

	private static final Stroke			OUTLINE_STROKE				= new BasicStroke(2f);
	private static final Color			SELECTED_OUTLINE_COLOR		= Color.red;
	/**
	 * Background for a selected item's plot; LIGHT_BACKGROUND marks a highlighted one, and
	 * BACKGROUND restores either.
	 */
	private static final Color			DIM_BACKGROUND				= new Color(210, 210, 210);
	private static final Color			BACKGROUND					= Color.WHITE;
	private static final Color			LIGHT_BACKGROUND			= new Color(235, 235, 235);
	/**
	 * Localized labels are read once when the class loads.
	 */
	private static final String			STRIKE_LABEL				= OmedContext.getInstance().getMessages().getString("Strike");
	private static final String			STRIKE_PERCENT_LABEL		= OmedContext.getInstance().getMessages().getString("Strike_Percent");
	private static final String			VOLATILITY_LABEL			= OmedContext.getInstance().getMessages().getString("Volatility");

	/**
	 * Property name fired by updateLeftOffset with the old and new offset.
	 */
	public static final String			LEFT_OFFSET_PROPERTY	= "LeftOffset";

	private VolCurveController									controller					= null;
	private ControlListener					controlListener				= null;
	/**
	 * Root plot of the chart: an OffsetTrackingPlot in combined mode or a single CurvePlot in
	 * overlay mode; null until getOrCreatePlot builds it.
	 */
	private XYPlot										combinedPlot				= null;
	/**
	 * Combined mode only: one subplot per item in insertion order, created lazily and kept across
	 * rebuilds; getPlotFor, findPlotAt and the highlight and selection handlers treat a non-null
	 * map as combined mode.
	 */
	private LinkedHashMap<CurveDataset, CurvePlot>	plotsByItem					= null;
	/**
	 * Overlay mode only: items in the order added, replayed into dataset slots by rebuildChart.
	 */
	private LinkedHashSet<CurveDataset>			pendingItems				= null;
	/**
	 * Source names in the order added, joined by updateTitle; removing a name drops only its first
	 * match.
	 */
	private ArrayList<String>							seriesNames					= null;
	private TextTitle									subtitle					= null;
	CrosshairMouseHandler						mouseHandler				= null;
	private CurvePopupMenu							popupMenu				= null;
	/**
	 * Last offset announced through LEFT_OFFSET_PROPERTY; starts at 0.
	 */
	private int											leftOffset;

	public VolatilityCurvePanel(VolCurveController controller) {
		super(null, false, true, true, true, true);
		this.controller = controller;
		// Registers the control listener and itself as the controller's view before the chart is
		// built for the model's current mode.
		controller.getModel().addListener(getListener());
		controller.setView(this);

		seriesNames = new ArrayList<>();
		subtitle = new TextTitle();
		rebuildChart();

		mouseHandler = new CrosshairMouseHandler(controller.getModel().isCrosshairVisible());
		addChartMouseListener(mouseHandler);
		addMouseMotionListener(mouseHandler);
		// With a null layout, Swing does not place the child scroll components; their bounds must
		// be set explicitly.
		setLayout(null);

		// Drawing size is kept between 20 and 10000 pixels in each direction.
		setMinimumDrawWidth(20);
		setMinimumDrawHeight(20);
		setMaximumDrawHeight(10000);
		setMaximumDrawWidth(10000);
	}

	@Override
	public void removeItems(List<CurveDataset> items) {
		// Removes one item at a time, so the title is recomputed after each removal.
		for (CurveDataset curItem : items) {
			removeItem(curItem);
		}
	}

	@Override
	public void removeItem(CurveDataset item) {
		// The branch follows the model's current mode, so the item is looked up in the structure
		// that mode fills.
		if (controller.getModel().isCombinedPlot()) {
			// combined axis
			XYPlot plot = plotsByItem.get(item);
			if (plot != null) {
				plotsByItem.remove(item);
				((CombinedRangeXYPlot) getOrCreatePlot()).remove(plot);
				item.removeChangeListener(plot);
				remove(((CurvePlot) plot).getDomainScrollBar());
				remove(((CurvePlot) plot).getRangeScrollBar());
				remove(((CurvePlot) plot).getScrollCorner());
			}
			// The name is dropped even when the item had no subplot.
			seriesNames.remove(item.getSource().getName());
		}
		else if (pendingItems.contains(item)) {
			// Overlay mode: the item's slot is set to null rather than removed, so the other slots
			// keep their indices and addItem can reuse the gap.
			pendingItems.remove(item);
			// indexOf gives -1 when the plot does not hold this dataset; the name is removed in
			// every branch.
			int position = getOrCreatePlot().indexOf(item);
			if (position >= 0) {
				if (position < getOrCreatePlot().getDatasetCount())
					getOrCreatePlot().setDataset(position, null);
				seriesNames.remove(item.getSource().getName());
			}
			else
				seriesNames.remove(item.getSource().getName());
		}
		else
			seriesNames.remove(item.getSource().getName());

		// Listeners are detached in every branch before the title is rebuilt.
		item.removeHighlightListener((HighlightListener) this);
		item.removeSelectionListener((SelectionListener) this);
		updateTitle();
	}

	@Override
	public void addItem(CurveDataset item) {
		// The item takes the model's strike and display modes before it is placed, so it renders
		// with the panel's current settings.
		item.setStrikeMode(controller.getModel().getStrikeMode());
		item.setDisplayMode(controller.getModel().getDisplayMode());
		// Stays 0 in combined mode; in overlay mode it becomes the first null slot or, if none is
		// null, the dataset count: slots [A, null, C] give 1, [A, B] give 2.
		int seriesIx = 0;
		if (controller.getModel().isCombinedPlot()) {
			// combined axis
			CurvePlot plot = createPlot(item);
			// Combined mode: each item gets its own subplot, appended after the existing ones, and
			// its outline shows its current selection.
			plotsByItem.put(item, plot);
			((CombinedRangeXYPlot) getOrCreatePlot()).add(plot);
			updateOutline(item, plot);
		}
		else {
			// overlay plots
			while (seriesIx < getOrCreatePlot().getDatasetCount() && getOrCreatePlot().getDataset(seriesIx) != null)
				++seriesIx;
			pendingItems.add(item);
			getOrCreatePlot().setDataset(seriesIx, item);
			// The slot index also selects the renderer's base shape, and the item keeps both the
			// renderer and its slot.
			CurveRenderer renderer = createRenderer(seriesIx);
			item.setRenderer(renderer, seriesIx);
			getOrCreatePlot().setRenderer(seriesIx, renderer);
			updateOutline(item, getOrCreatePlot());
		}

		// hide extra series
		if (item.getSeriesCount() > 24) {
			// Series from index 25 upward get the base paint and shape with shapes hidden, since
			// createRenderer styles only series 0 to 24.
			CurveRenderer renderer = item.getRenderer();
			for (int i = 25, seriesCount = item.getSeriesCount(); i < seriesCount; ++i) {
				renderer.setSeriesPaint(i, CurveStyles.BASE_PAINT, false);
				renderer.setSeriesShape(i, renderer.getBaseShape());
				renderer.setSeriesShapesVisible(i, false);
			}
		}

		seriesNames.add(item.getSource().getName());
		item.addHighlightListener((HighlightListener) this);
		item.addSelectionListener((SelectionListener) this);
		updateTitle();
		// Refreshed last, once the item is placed and has its renderer and listeners.
		item.refresh();
	}

	@Override
	protected JPopupMenu createPopupMenu(boolean properties, boolean copy, boolean scrollingOpt, boolean zoomOpt) {
		// Built once and cached; the base class's default chart actions are moved into a Chart
		// settings submenu, so the flags passed here only matter on the first call.
		if (popupMenu == null) {
			popupMenu = new CurvePopupMenu(new ItemPopupModel(this));
			JPopupMenu chartMenu = super.createPopupMenu(properties, copy, scrollingOpt, zoomOpt);
			popupMenu.add(new JSeparator());

			// create submenu to contain the default actions
			JMenu subMenu = new JMenu(OmedContext.getInstance().getMessages().getMenuText("Chart_settings"));
			for (Component comp : chartMenu.getComponents()) {
				subMenu.add(comp);
			}
			popupMenu.add(subMenu);
		}
		return popupMenu;
	}

	@Override
	protected void displayPopupMenu(int x, int y) {
		// Assumes getPopupMenu supplies the CurvePopupMenu built by createPopupMenu.
		CurvePopupMenu menu = (CurvePopupMenu) getPopupMenu();
		// The item model is cleared on each display; in single-item mode, a click outside every
		// subplot leaves it empty.
		menu.getItemModel().clear();
		if (controller.getModel().isAllItemsMenu()) {
			// all items
			List<CurveDataset> allItems = getItems();
			CurveDataset items[] = allItems.toArray(new CurveDataset[allItems.size()]);
			menu.getItemModel().setItems(items);
		}
		else {
			// single dataset
			XYPlot plot = findPlotAt(x);
			if (plot != null) {
				menu.getItemModel().setItems(new CurveDataset[] { (CurveDataset) plot.getDataset() });
			}
		}
		menu.refreshItems();
		super.displayPopupMenu(x, y);
	}

	/**
	 * Creates the root plot for the model's current mode and caches it in combinedPlot;
	 * rebuildChart clears the cache to force a new one. The item collections are created only if
	 * still null, so a rebuild reuses the items they already hold.
	 */
	private XYPlot getOrCreatePlot() {
		if (combinedPlot == null) {
			ConstrainedRangeNumberAxis rangeAxis = createVolatilityAxis();
			if (controller.getModel().isCombinedPlot()) {
				// combined axis
				final ScrollableCombinedRangeXYPlot curve = new OffsetTrackingPlot(this, rangeAxis);
				// In combined mode, scrolling applies only to the shared range axis here; each
				// subplot adds its own domain scrolling in createPlot.
				if (OmedContext.getInstance().isScrollingEnabled()) {
					rangeAxis.setLimitSupplier(Util.getScrollableRangeBoundsSupplier(curve));
					curve.installScrollSupport(ScrollBarIcons.INSTANCE, EnumSet.of(AxisType.RANGE));
				}
				combinedPlot = curve;
				if (plotsByItem == null)
					plotsByItem = new LinkedHashMap<>();
			}
			else {
				// overlay axis
				ConstrainedRangeNumberAxis domainAxis = createAxis(getAxisTitle());
				final CurvePlot curve = new CurvePlot(domainAxis, rangeAxis, null, this);
				if (OmedContext.getInstance().isScrollingEnabled()) {
					domainAxis.setLimitSupplier(Util.getScrollableDomainBoundsSupplier(curve));
					rangeAxis.setLimitSupplier(Util.getScrollableRangeBoundsSupplier(curve));
					curve.installScrollSupport(ScrollBarIcons.INSTANCE, EnumSet.of(AxisType.DOMAIN, AxisType.RANGE));
				}
				combinedPlot = curve;
				// removeAll drops every child component, including any subplot scroll components
				// added earlier, before adding this plot's three.
				removeAll();
				add(((CurvePlot) combinedPlot).getDomainScrollBar());
				add(((CurvePlot) combinedPlot).getRangeScrollBar());
				add(((CurvePlot) combinedPlot).getScrollCorner());
				styleCrosshairs(combinedPlot);
				if (pendingItems == null)
					pendingItems = new LinkedHashSet<>();
				// A single plot gives an offset of 0.
				updateLeftOffset(1, 0);
			}
			// Sets a default renderer at index 0; addItem and rebuildChart later put a
			// CurveRenderer into each used slot.
			combinedPlot.setRenderer(new XYLineAndShapeRenderer());
			// The range label starts hidden; setRangeLabelVisible restores it.
			rangeAxis.setLabel(null);
		}
		return combinedPlot;
	}

	public void setRangeLabelVisible(boolean val) {
		getOrCreatePlot().getRangeAxis().setLabel(val ? VOLATILITY_LABEL : null);
	}

	public boolean isRangeLabelVisible() {
		// Visibility is inferred from a non-null label.
		return getOrCreatePlot().getRangeAxis().getLabel() != null;
	}

	/**
	 * In combined mode, returns null for an item without a subplot.
	 */
	public XYPlot getPlotFor(CurveDataset dataset) {
		if (plotsByItem == null) {
			// shared axis mode?
			return getOrCreatePlot();
		}
		else {
			// separate axes mode
			return plotsByItem.get(dataset);
		}
	}

	/**
	 * Scans subplots in insertion order and returns the first whose span, with x as left and y as
	 * right edge inclusive, contains mouseX; for example, spans 0–99 and 100–199 put x=100 in the
	 * second, and x=250 gives null.
	 */
	public XYPlot findPlotAt(int mouseX) {
		if (plotsByItem == null) {
			// shared axis mode?
			return getOrCreatePlot();
		}
		else {
			// separate axes mode
			if (plotsByItem.size() > 0) {
				ArrayList<CurvePlot> list = new ArrayList<>();
				list.addAll(plotsByItem.values());
				for (CurvePlot curve : list) {
					Point pt = curve.getHorizontalSpan();
					if (pt.x <= mouseX && pt.y >= mouseX)
						return curve;
				}
			}
			return null;
		}
	}

	private ConstrainedRangeNumberAxis createAxis(String title) {
		ConstrainedRangeNumberAxis axis = new ConstrainedRangeNumberAxis(title);
		axis.setAxisLinePaint(getForeground());
		axis.setLabelPaint(getForeground());
		axis.setTickLabelPaint(getForeground());
		axis.setTickMarkPaint(getForeground());
		// Auto range does not force zero into view, so the axis fits the data.
		axis.setAutoRangeIncludesZero(false);
		axis.setAutoRangeStickyZero(false);
		axis.setAutoRange(true);
		return axis;
	}

	private ConstrainedRangeNumberAxis createVolatilityAxis() {
		ConstrainedRangeNumberAxis axis = new ConstrainedRangeNumberAxis(VOLATILITY_LABEL);
		axis.setAxisLinePaint(getForeground());
		axis.setLabelPaint(getForeground());
		axis.setTickLabelPaint(getForeground());
		axis.setTickMarkPaint(getForeground());
		axis.setAutoRangeIncludesZero(false);
		axis.setAutoRangeStickyZero(false);
		axis.setAutoRange(true);
		// A 2% margin above and below keeps points off the plot's edges.
		axis.setUpperMargin(0.02);
		axis.setLowerMargin(0.02);
		return axis;
	}

	/**
	 * Destroys and recreates the root plot, installs it in a new chart without a legend, then
	 * re-attaches the remembered items. Combined subplots are re-added unchanged, while overlay
	 * items get fresh renderers at consecutive slots from 0, which closes any null gaps left by
	 * removals.
	 */
	private void rebuildChart() {
		Destroyables.destroyIfPossible(combinedPlot);
		combinedPlot = null;
		JFreeChart chart = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, getOrCreatePlot(), false);
		chart.setBackgroundPaint(getBackground());
		setChart(chart);

		int index = 0;
		if (controller.getModel().isCombinedPlot()) {
			// restore combined axis
			CombinedRangeXYPlot plot = (CombinedRangeXYPlot) getOrCreatePlot();
			// plotsByItem is non-null here because getOrCreatePlot creates it in combined mode.
			for (Map.Entry<CurveDataset, CurvePlot> entry : plotsByItem.entrySet()) {
				CurveDataset item = entry.getKey();
				plot.add(entry.getValue());
				item.refresh();
			}
		}
		else {
			// restore overlay axes
			CurvePlot curve = (CurvePlot) getOrCreatePlot();
			for (CurveDataset item : pendingItems) {
				curve.setDataset(index, item);
				CurveRenderer renderer = createRenderer(index);
				item.setRenderer(renderer, index);
				curve.setRenderer(index, renderer);
				curve.setDataset(index, item);
				item.refresh();
				++index;
			}
		}
	}

	/**
	 * Joins the names with " / " and trims the last three-character separator: [A, B] gives "A /
	 * B", and an empty list gives an empty string. Returns the text it set.
	 */
	public String updateTitle() {
		StringBuilder sb = new StringBuilder();
		String text = "";
		if (seriesNames.size() > 0) {
			// combine names into a list separated by /
			for (String name : seriesNames)
				sb.append(name).append(" / ");
			// remove trailing separator
			sb.setLength(sb.length() - 3);
			text = sb.toString();
		}
		subtitle.setText(text);
		return text;
	}

	/**
	 * Creates a separate plot for the given item.
	 */
	private CurvePlot createPlot(CurveDataset item) {
		// Passes no range axis: inside the combined parent, the subplot uses the parent's shared
		// range axis. Its renderer is built for shape index 0 and registered with the item at slot
		// 0.
		ConstrainedRangeNumberAxis domainAxis = createAxis(getAxisTitle());
		CurvePlot curve = new CurvePlot(domainAxis, null, createRenderer(0), this);
		if (OmedContext.getInstance().isScrollingEnabled()) {
			domainAxis.setLimitSupplier(Util.getScrollableDomainBoundsSupplier(curve));
			curve.installScrollSupport(ScrollBarIcons.INSTANCE, EnumSet.of(AxisType.DOMAIN));
		}
		// Scroll components are added as panel children whether or not scrolling is enabled;
		// removeItem takes them out again.
		add(curve.getDomainScrollBar());
		add(curve.getRangeScrollBar());
		add(curve.getScrollCorner());

		CurveRenderer renderer = (CurveRenderer) curve.getRenderer();
		item.setRenderer(renderer, 0);
		curve.setRenderer(renderer);

		curve.setDataset(item);

		styleCrosshairs(curve);
		return curve;
	}

	/**
	 * Configures the crosshairs of the given plot.
	 */
	private void styleCrosshairs(XYPlot curve) {
		curve.setDomainCrosshairPaint(Color.BLACK);
		curve.setRangeCrosshairPaint(Color.BLACK);
		// Only the domain crosshair follows the model setting and snaps to data; the range
		// crosshair moves freely.
		curve.setDomainCrosshairVisible(controller.getModel().isCrosshairVisible());
		curve.setDomainCrosshairLockedOnData(true);
		curve.setRangeCrosshairLockedOnData(false);
	}

	/** Creates a renderer whose base shape is chosen by the given index. */
	private CurveRenderer createRenderer(int shapeIndex) {
		// Series styling by index: 0–23 get palette colours and 24 the base paint; lines are
		// hidden for 2–11 and 12–21 so those draw as markers only; shapes are hidden for 0, 22, 23
		// and 24; 5, 6, 15 and 16 draw unfilled. With auto-population off, series without an
		// explicit shape use the base shape.
		CurveToolTipGenerator tooltipGenerator = new CurveToolTipGenerator(controller);
		CurveRenderer renderer = new CurveRenderer(controller);
		renderer.setBaseShape(CurveStyles.getShape(shapeIndex));
		renderer.setAutoPopulateSeriesShape(false);

		renderer.setBasePaint(CurveStyles.BASE_PAINT, false);
		renderer.setBaseFillPaint(CurveStyles.BASE_PAINT, false);
		renderer.setBaseOutlinePaint(CurveStyles.BASE_PAINT, false);
		renderer.setBaseLinesVisible(true);

		for (int i = 0; i < 24; ++i) {
			renderer.setSeriesPaint(i, CurveStyles.getSeriesPaint(i), false);
		}

		// Only shape index 0 overrides the markers of series 10 and 20.
		if (shapeIndex == 0) {
			renderer.setSeriesShape(20, CurveStyles.PRIMARY_MARKER_SHAPE, false);
			renderer.setSeriesShape(10, CurveStyles.SECONDARY_MARKER_SHAPE, false);
		}

		for (int i = 2, last = 11; i <= last; ++i) {
			renderer.setSeriesLinesVisible(i, false);
		}
		for (int i = 12, last = 21; i <= last; ++i) {
			renderer.setSeriesLinesVisible(i, false);
		}

		renderer.setSeriesShapesVisible(0, false);
		renderer.setSeriesShapesVisible(22, false);
		renderer.setSeriesShapesVisible(23, false);
		renderer.setSeriesPaint(24, CurveStyles.BASE_PAINT, false);
		renderer.setSeriesShapesVisible(24, false);

		// unfilled shapes
		renderer.setSeriesShapesFilled(16, false);
		renderer.setSeriesShapesFilled(15, false);
		renderer.setSeriesShapesFilled(6, false);
		renderer.setSeriesShapesFilled(5, false);

		renderer.setBaseToolTipGenerator(tooltipGenerator);
		return renderer;
	}


	/**
	 * Forces the plot to redraw without changing its data.
	 */
	public void refresh() {
		// Uses combinedPlot directly, so it relies on the chart already being built, which the
		// constructor does.
		combinedPlot.datasetChanged(new DatasetChangeEvent(combinedPlot, null));
	}

	private String getAxisTitle() {
		// Only PERCENT_UNDERLYING uses the percent label; any other strike mode falls back to the
		// plain strike label.
		switch (controller.getModel().getStrikeMode()) {
			case PERCENT_UNDERLYING:
				return STRIKE_PERCENT_LABEL;
		}
		return STRIKE_LABEL;
	}


	/** Returns the items shown in the chart. */
	public List<CurveDataset> getItems() {
		// Returns a new list on each call, so callers can change it without touching the panel's
		// collections.
		List<CurveDataset> items = new ArrayList<>();
		if (controller.getModel().isCombinedPlot())
			// add items in plot order
			items.addAll(plotsByItem.keySet());
		else
			// add in the order they were added
			items.addAll(pendingItems);

		return items;
	}

	public int getPlotCount() {
		// Relies on the collection for the current mode existing, which getOrCreatePlot creates.
		return controller.getModel().isCombinedPlot() ? plotsByItem.size() : pendingItems.size();
	}

	private ControlListener getListener() {
		// One ControlChangeHandler is created lazily and reused, so adding and removing it in
		// replaceListener act on the same instance.
		if (controlListener == null) {
			controlListener = new ControlChangeHandler(this);
		}
		return controlListener;
	}

	@Override
	public void replaceListener(ControlModel oldC, ControlModel newC) {
		// Moves the listener from the old model to the new one, then calls takeOverFrom with that
		// same listener.
		oldC.removeListener(getListener());
		newC.addListener(getListener());
		newC.takeOverFrom(oldC, getListener());
	}

	@Override
	public void setItemHighlight(ControlItem item, boolean highlight) {
		CurveDataset ds = (CurveDataset) item;
		XYPlot plot = getOrCreatePlot();
		// In combined mode only the item's own subplot is recoloured; in overlay mode the shared
		// plot is.
		if (plotsByItem != null) {
			plot = plotsByItem.get(ds);
		}

		if (highlight) {
			plot.setBackgroundPaint(LIGHT_BACKGROUND);
		}
		else {
			// Clearing the highlight sets plain white without checking the selection state.
			plot.setBackgroundPaint(BACKGROUND);
		}
		revalidate();
		repaint();
	}

	@Override
	public void setItemSelected(CurveDataset item, boolean selected) {
		XYPlot plot = getOrCreatePlot();
		if (plotsByItem != null) {
			plot = plotsByItem.get(item);
		}

		if (selected) {
			// Selection dims the background and updateOutline adds the red outline; deselection
			// restores white and hides the outline.
			plot.setBackgroundPaint(DIM_BACKGROUND);
		}
		else {
			plot.setBackgroundPaint(BACKGROUND);
		}

		updateOutline(item, plot);

		revalidate();
		repaint();
	}

	/** Sets a red, thick-line outline around the selected item */
	private void updateOutline(CurveDataset item, XYPlot plot) {
		// In overlay mode all items share one plot, so the outline reflects whichever item was
		// updated last.
		if (item.isSelected()) {
			plot.setOutlinePaint(SELECTED_OUTLINE_COLOR);
			plot.setOutlineStroke(OUTLINE_STROKE);
			plot.setOutlineVisible(true);
		}
		else {
			plot.setOutlineVisible(false);
		}
	}

	/** Overridden to provide public access */
	@Override
	public void setAnchor(Point2D point) {
		super.setAnchor(point);
	}

	private void updateLeftOffset(int plotCount, int firstPlotX) {
		// The offset is firstPlotX only in combined mode with more than one subplot, otherwise 0:
		// three subplots starting at x=45 give 45, and one subplot gives 0.
		int newOffset = 0;
		if (plotCount > 1) {
			// multiple plots; set offset if plots shown together
			newOffset = controller.getModel().isCombinedPlot() ? firstPlotX : 0;
		}

		if (leftOffset == newOffset)
			return;

		// Fired only when the value changes, with the old value still in the field.
		firePropertyChange(LEFT_OFFSET_PROPERTY, leftOffset, newOffset);
		leftOffset = newOffset;
	}

	/**
	 * Static bridge that OffsetTrackingPlot calls after drawing its outline.
	 */
	static void setLeftOffset(VolatilityCurvePanel panel, int plotCount, int firstPlotX) {
		panel.updateLeftOffset(plotCount, firstPlotX);
	}
}
