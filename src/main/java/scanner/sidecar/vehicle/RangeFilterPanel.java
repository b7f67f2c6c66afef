/*
 * Edits a range filter as a start field and an end field inside a sidecar filter panel, optionally
 * above a histogram for the filter's scan code. The constructor wraps the options' filter builder
 * in a TrackingFilterBuilder and builds an editor view for each bound. It fills the editors from
 * the advanced filter, then lays out one of two forms: an inline row with a separator, field label
 * and unit label, or a titled row over a histogram pane whose selected range follows the builder's
 * changes. applyFilter writes the editors back into an AdvancedFilter and decorates them, and
 * refreshFromFilter reads values back in. destroy removes the unit listener that the inline form
 * registers. Static accessors give the package the bound views, the histogram and the cached start
 * and end values.
 */
package scanner.sidecar.vehicle;

import java.awt.Component;
import java.awt.FlowLayout;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.AppContext;

import veldaren.InfoLabel;

import jutils.ErrorLog;
import jutils.IconKind;

import cybezo.ScanHistogramView;

import feature.backtesting.data.BacktestingToolDataManager;
import feature.portfoliobuilder.ui.PortfolioBuilderUi;

import trader.common.FontUtil;
import trader.common.document.DocumentFormat;
import trader.common.tag.TimeTagLabels;

import scanner.AdvancedFilter;
import scanner.Column;
import scanner.Filter;
import scanner.Instrument;
import scanner.filter.AbstractFilter;
import scanner.filter.DateField;
import scanner.filter.RangeFilter;
import scanner.filter.RangeSide;
import scanner.filter.TrackingFilterBuilder;
import scanner.filter.ui.FieldLabels;
import scanner.filter.ui.FilterFieldView;
import scanner.filter.ui.IFilterUI.FilterView;

/**
 * The start view edits the filter's from part and the end view its to part; histogram stays null
 * when the controls are laid out inline.
 */
class RangeFilterPanel extends SidecarFilterPanel
{
	private final FilterFieldView startFilterView;
	private final FilterFieldView endFilterView;
	private JLabel valueLabel;
	private final HistogramPane histogram;
	/**
	 * Cached bounds shown as editor placeholders by updateFieldTexts; both start at
	 * Double.MAX_VALUE until setStartValue or setEndValue stores a value.
	 */
	private double startValue = Double.MAX_VALUE;
	private double endValue = Double.MAX_VALUE;
	/**
	 * Registered with the app's unit notifier only when a unit label is created, and removed in
	 * destroy under that same condition.
	 */
	private final PropertyChangeListener unitChangeListener = new VolatilityUnitsListener(this);

	@Override
	public RangeFilter getFilter()
	{
		// The options must carry a RangeFilter; any other filter type makes this cast throw
		// ClassCastException.
		return (RangeFilter) super.getFilter();
	}

	public RangeFilterPanel(SidecarFilterOptions options)
	{
		super(options);
		final int flag = SidecarFilterPanel.flag;
		final RangeFilter filter = getFilter();
		// Storing the wrapper back into the options means every later getFilterBuilder call, in
		// this panel and elsewhere through the options, returns the tracking builder that the
		// histogram listener subscribes to.
		final TrackingFilterBuilder fb = new TrackingFilterBuilder(options.getFilterBuilder());
		options.setFilterBuilder(fb);
		final AdvancedFilter advFilter = options.getFilterBuilder().getAdvancedFilter();
		setOpaque(false);
		final JPanel row = new JPanel();
		FilterUiSupport.prepare(filter.getFrom());
		FilterUiSupport.prepare(filter.getTo());
		// Both parts take the range filter's unit type, and the from part is marked LEFT and the
		// to part RIGHT, before their views are created.
		filter.getFrom().setUnitType(filter.getUnitType());
		filter.getTo().setUnitType(filter.getUnitType());
		filter.getFrom().setSide(RangeSide.LEFT);
		filter.getTo().setSide(RangeSide.RIGHT);
		startFilterView = filter.getFrom().createView(FilterView.STANDARD,
		                row, advFilter, options.getFilterBuilder(), true);
		endFilterView = filter.getTo().createView(FilterView.STANDARD,
		                row, advFilter, options.getFilterBuilder(), true);
		// Bound values stored in the advanced filter under each part's key; they are used here
		// only to pre-fill the editors.
		final String fromVal = advFilter.getValue(filter.getFrom().getKey());
		final String toVal = advFilter.getValue(filter.getTo().getKey());
		// Only DocumentFormat components get info text, formatted values and the focus-glow
		// property; other component kinds are left as created.
		final boolean fromDocument = filter.getFrom().getComponent() instanceof DocumentFormat;
		final boolean toDocument = filter.getTo().getComponent() instanceof DocumentFormat;
		final String tooltip = FilterUiSupport.getTooltip(filter);
		boolean showHistogram = false;
		if (flag == 0)
		{
			if (!ErrorLog.isEmpty(tooltip))
			{
				if (fromDocument)
				{
					((DocumentFormat) startFilterView.getEditor())
					                .setInfo(tooltip, 4);
				}
				if (toDocument)
				{
					((DocumentFormat) endFilterView.getEditor())
					                .setInfo(tooltip, 4);
				}
			}
			formatBoundValue(options.getFormatter(), filter, options.getColumn(),
			                startFilterView, filter.getFrom().getComponent(), fromVal);
			formatBoundValue(options.getFormatter(), filter, options.getColumn(),
			                endFilterView, filter.getTo().getComponent(), toVal);
			options.applyFont(startFilterView.getEditor());
			options.applyFont(endFilterView.getEditor());

			FilterUiSupport.styleField(startFilterView.getEditor());
			FilterUiSupport.styleField(endFilterView.getEditor());
			// A histogram needs all three conditions: a non-empty scan code, an enabled portfolio
			// builder UI and stacked options.
			showHistogram = ErrorLog.isNotEmpty(filter.getScanCode())
			                && PortfolioBuilderUi.isEnabled()
			                && options.isStacked();
		}
		// Inline form: the editors go straight into this panel and no histogram exists, so no
		// refresh listener is added and refreshValues must not be called.
		if (flag == 0 && !showHistogram)
		{
			addFilterControls(this, options, filter);
			histogram = null;
		} else
		{
			if (flag == 0)
			{
				// Each change reported by the tracking builder redraws the histogram's selected
				// range through refreshValues.
				fb.addChangeListener(
				                new HistogramRefreshListener(
				                                this));
			}
			JPanel filterRow = new JPanel();
			layoutFilterRow(filterRow, options, filter);
			// The histogram form is opaque with its own background and stacks vertically: the
			// title row, a spacer, then the histogram with a five-pixel bottom gap.
			setOpaque(true);
			setBackground(IconKind.BACKGROUND);
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
			add(filterRow);
			add(FontUtil.createSpacer());
			histogram = createHistogram();
			JPanel histPanel = FontUtil.wrapInPanel((Component) histogram);
			histPanel.setOpaque(false);
			histPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
			add(histPanel);
			HistogramCallback histCB = new HistogramCallback(this);
			Instrument entry = BacktestingToolDataManager.getInstance().getState().getInstrument();
			// Asks the histogram service for data on the instrument held by the backtesting data
			// manager and on the filter's scan code, passing a Filter built on a new
			// AdvancedFilter and the "PORTFOLIO_HISTOGRAM:" prefix; the reply goes to a callback
			// holding this panel.
			FilterUiSupport.getApp().getScanService().getHistogramService().requestHistogram(entry.getCode(),
			                entry.getLocation(), filter.getScanCode(), new Filter(new AdvancedFilter()),
			                "PORTFOLIO_HISTOGRAM:", histCB);
		}
		boolean glowEnd = fromDocument;
		if (flag == 0)
		{
			if (fromDocument)
			{
				((DocumentFormat) startFilterView.getEditor())
				                .putClientProperty("DISABLE_FOCUS_GLOW", Boolean.TRUE);
			}
			glowEnd = toDocument;
		}
		if (glowEnd)
		{
			((DocumentFormat) endFilterView.getEditor())
			                .putClientProperty("DISABLE_FOCUS_GLOW", Boolean.TRUE);
		}
		registerFields(startFilterView.getEditor(), endFilterView.getEditor());
	}

	/**
	 * Copies the bounds now in the builder's advanced filter onto the histogram's sidecar range
	 * and repaints it. An empty bound becomes an open end: start "5" with end "" gives 5 to
	 * positive infinity, and both empty give negative to positive infinity. Non-empty bounds must
	 * parse as doubles.
	 */
	public void refreshValues()
	{
		final int flag = SidecarFilterPanel.flag;
		// leftVal reads the end key and rightVal the start key, so from comes from the start field
		// and to from the end field.
		String leftVal = getOwner().getFilterBuilder()
		                .getAdvancedFilter()
		                .getValue(endFilterView.getFilter().getKey());
		String rightVal = getOwner().getFilterBuilder()
		                .getAdvancedFilter()
		                .getValue(startFilterView.getFilter()
		                                .getKey());
		// The histogram is read without a null check; only the histogram form may reach this line.
		final ScanHistogramView hv = histogram.getHistogramView();
		final double from = flag != 0 ? Double.parseDouble(rightVal)
		                : ErrorLog.isNotEmpty(rightVal) ? Double.parseDouble(rightVal)
		                                : Double.NEGATIVE_INFINITY;
		final double to = flag != 0 ? Double.parseDouble(leftVal)
		                : ErrorLog.isNotEmpty(leftVal) ? Double.parseDouble(leftVal)
		                                : Double.POSITIVE_INFINITY;
		hv.getSidecar().setRange(
		                Double.valueOf(from),
		                Double.valueOf(to));
		hv.getView().repaint();
	}

	/**
	 * Shows the cached startValue and endValue as placeholders in the start and end editors; a
	 * value that ErrorLog.isSet rejects yields a null placeholder instead of formatted text. Both
	 * editors are cast to DocumentFormat.
	 */
	private void updateFieldTexts()
	{
		final int flag = SidecarFilterPanel.flag;
		DocumentFormat left = (DocumentFormat) endFilterView.getEditor();
		String leftText = flag != 0 ? ErrorLog.format(endValue)
		                : !ErrorLog.isSet(endValue) ? null
		                                : ErrorLog.format(endValue);
		left.setPlaceholder(leftText);
		DocumentFormat right = (DocumentFormat) startFilterView.getEditor();
		String rightText = flag != 0 ? ErrorLog.format(startValue)
		                : !ErrorLog.isSet(startValue) ? null
		                                : ErrorLog.format(startValue);
		right.setPlaceholder(rightText);
	}

	// With a histogram the panel keeps its own background
	@Override
	public void setOpaque(boolean isOpaque)
	{
		// Only a panel with a histogram ignores requests to become transparent; while histogram is
		// unassigned in the constructor the call passes through, so the early setOpaque(false)
		// still takes effect.
		if (!isOpaque && SidecarFilterPanel.flag == 0 && histogram != null)
		{
			return;
		}
		super.setOpaque(isOpaque);
	}

	/**
	 * Inline order: start editor, spacer, range separator, spacer, end editor, then an optional
	 * field label and an optional unit label, each after its own spacer.
	 */
	private void addFilterControls(
	                JPanel filterPanel,
	                SidecarFilterOptions options, RangeFilter filter)
	{
		filterPanel.add(startFilterView.getEditor());
		filterPanel.add(FontUtil.createSpacer());
		filterPanel.add(options
		                .applyFont(TimeTagLabels.RANGE_SEPARATOR
		                                .createLabel()));
		filterPanel.add(FontUtil.createSpacer());
		filterPanel.add(endFilterView.getEditor());
		final String fieldLabel = resolveLabel(filter);
		boolean addUnit = ErrorLog.isEmpty(fieldLabel);
		if (SidecarFilterPanel.flag == 0)
		{
			if (!addUnit)
			{
				final InfoLabel fieldLabelView = InfoLabel
				                .create(fieldLabel);
				filterPanel.add(FontUtil.createSpacer());
				filterPanel.add(fieldLabelView);
			}
			// With the flag zero, the unit label depends only on the filter having a unit type.
			// For example, label "Price" with no unit type shows only the label, and an empty
			// label with a unit type shows only the unit.
			addUnit = ErrorLog.isNotEmpty(filter.getUnitType());
		}
		if (addUnit)
		{
			filterPanel.add(FontUtil.createSpacer());
			valueLabel = new JLabel();
			// valueLabel must be assigned first, because updateTooltip fills its text and tooltip.
			updateTooltip();
			filterPanel.add(options
			                .applyFont(valueLabel));
			FilterUiSupport.getApp().getUnitNotifier().addListener(unitChangeListener);
		}
	}

	/**
	 * Row for the histogram form, right-aligned with five-pixel gaps: range title, start editor,
	 * upper-cased join word, end editor.
	 */
	private void layoutFilterRow(
	                JPanel row,
	                SidecarFilterOptions options,
	                RangeFilter filter)
	{
		row.setOpaque(false);
		row.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 5));
		row.add(options
		                .applyFont(TimeTagLabels.RANGE_TITLE.createLabel()));
		row.add(startFilterView.getEditor());
		row.add(options
		                .applyFont(new JLabel(TimeTagLabels.RANGE_JOIN
		                                .getText().toUpperCase())));
		row.add(endFilterView.getEditor());
	}

	/**
	 * Writes one stored bound into its editor. With the flag zero it does nothing unless the
	 * component is a DocumentFormat and the value is non-empty.
	 */
	private void formatBoundValue(
	                ColumnValueFormatter formatter,
	                AbstractFilter filter,
	                Column column,
	                FilterFieldView fieldView,
	                Component comp,
	                String fieldValue)
	{
		final int flag = SidecarFilterPanel.flag;
		boolean skip = comp instanceof DocumentFormat;
		if (flag == 0)
		{
			if (!skip)
			{
				return;
			}
			skip = ErrorLog.isEmpty(fieldValue);
		}
		if (skip)
		{
			return;
		}
		DocumentFormat component = (DocumentFormat) comp;
		// Date fields keep the raw stored text with no decoration.
		if (fieldView.getFilter() instanceof DateField)
		{
			component.setText(fieldValue);
			return;
		}
		// Other fields get text formatted for the filter and a decoration from the column
		// formatter, right-aligned when the editor has no info text and left-aligned when it has
		// some; the value must parse as a double.
		component.setText(FilterValueFormat.format(filter, Double.parseDouble(fieldValue)));
		String value = formatter.format(column, filter, Double.parseDouble(fieldValue));
		int align = ErrorLog.isEmpty(component.getInfo()) ? SwingConstants.RIGHT
		                : SwingConstants.LEFT;
		component.setDecoration(value, align);
	}

	@Override
	public void applyFilter(AdvancedFilter out)
	{
		final int flag = SidecarFilterPanel.flag;
		applyFilter(startFilterView, out);
		// The value is read back from out after writing, so the decoration shows what the view
		// actually stored.
		String left = out.getValue(startFilterView.getFilter().getKey());
		String right = left;
		// With the flag zero the start side is decorated when non-empty, and then the end view is
		// written the same way.
		if (flag == 0)
		{
			final boolean emptyLeft = ErrorLog.isEmpty(left);
			if (!emptyLeft)
			{
				final boolean beforeDocument = startFilterView.getFilter().getComponent() instanceof DocumentFormat;
				if (beforeDocument)
				{
					DocumentFormat componentLeft = (DocumentFormat) startFilterView.getFilter().getComponent();
					if (!(startFilterView.getFilter() instanceof DateField))
					{
						left = formatValue(Double.parseDouble(left));
						componentLeft.setDecoration(left, ErrorLog.isEmpty(componentLeft.getInfo()) ? SwingConstants.RIGHT : SwingConstants.LEFT);
					}
				}
			}
			applyFilter(endFilterView, out);
			right = out.getValue(endFilterView.getFilter().getKey());
		}
		boolean ready = ErrorLog.isEmpty(right);
		if (flag == 0)
		{
			// An empty end value ends here with nothing decorated on that side.
			if (ready)
			{
				return;
			}
			ready = endFilterView.getFilter().getComponent() instanceof DocumentFormat;
		}
		if (!ready)
		{
			return;
		}
		DocumentFormat componentRight = (DocumentFormat) endFilterView.getFilter().getComponent();
		if (!(endFilterView.getFilter() instanceof DateField))
		{
			right = formatValue(Double.parseDouble(right));
			// 1 stands for "no info text"; with the flag zero it maps to SwingConstants.RIGHT and
			// 0 to LEFT, matching the start side's rule.
			int align = ErrorLog.isEmpty(componentRight.getInfo()) ? 1 : 0;
			if (flag == 0)
			{
				align = align != 0 ? SwingConstants.RIGHT : SwingConstants.LEFT;
			}
			componentRight.setDecoration(right, align);
		}
	}

	@Override
	public void destroy()
	{
		// This mirrors the registration in addFilterControls: the unit listener exists only when
		// valueLabel was created.
		if (SidecarFilterPanel.flag == 0 && valueLabel != null)
		{
			FilterUiSupport.getApp().getUnitNotifier()
			                .removeListener(unitChangeListener);
		}
		super.destroy();
	}

	/**
	 * Prefers the from part's own label. When that is empty and the flag is zero, it builds one
	 * from the field type and joins the filter's field description to it, but only when the app
	 * shows field descriptions and both texts are non-empty.
	 */
	private String resolveLabel(RangeFilter filter)
	{
		final int flag = SidecarFilterPanel.flag;
		String fieldLabel;
		final String sortKey = filter.getFrom().getLabel();
		if (flag == 0 && ErrorLog.isEmpty(sortKey))
		{
			fieldLabel = FieldLabels.labelFor(filter.getFieldType());
			String filterFieldDescript = FilterUiSupport.getFieldDescription(filter);
			if (AppContext.getInstance().showsFieldDescriptions())
			{
				if (ErrorLog.isNotEmpty(fieldLabel))
				{
					if (ErrorLog.isNotEmpty(filterFieldDescript))
					{
						fieldLabel = ErrorLog.join(new String[] { fieldLabel, filterFieldDescript });
					}
				}
			}
		} else
		{
			fieldLabel = sortKey;
		}
		return fieldLabel;
	}

	/**
	 * Sets the unit label to the symbol of the configured display unit and its tooltip to the UNIT
	 * text joined with that unit's description; with the flag zero it returns when no unit label
	 * exists.
	 */
	private void updateTooltip()
	{
		if (SidecarFilterPanel.flag == 0)
		{
			if (valueLabel == null)
			{
				return;
			}
			valueLabel.setText(FilterUiSupport.getApp().getConfig().getDisplay().getUnit().getSymbol());
		}
		valueLabel.setToolTipText(TimeTagLabels.UNIT.getTextWith(": ")
		                + FilterUiSupport.getApp().getConfig().getDisplay().getUnit().getDescription());
	}

	@Override
	public void refreshFromFilter(AdvancedFilter advFilter)
	{
		// Re-fills both editors from the given filter through formatBoundValue, so an empty value
		// leaves its editor unchanged when the flag is zero.
		final RangeFilter filterCopy = getFilter();
		String from = advFilter.getValue(filterCopy.getFrom().getKey());
		String to = advFilter.getValue(filterCopy.getTo().getKey());
		final SidecarFilterOptions owner = getOwner();
		formatBoundValue(owner.getFormatter(), filterCopy, owner.getColumn(),
		                startFilterView, filterCopy.getFrom().getComponent(), from);
		formatBoundValue(owner.getFormatter(), filterCopy, owner.getColumn(),
		                endFilterView, filterCopy.getTo().getComponent(), to);
	}

	@Override
	public void setFiltersEnabled(boolean enabled)
	{
		startFilterView.getEditor().setEnabled(enabled);
		endFilterView.getEditor().setEnabled(enabled);
	}

	/**
	 * Called after the title row is added, so the pane sits below it; its key handler holds this
	 * panel.
	 */
	private HistogramPane createHistogram()
	{
		final RangeFilterKeyHandler keyHandler = new RangeFilterKeyHandler(this);
		return new HistogramPane(keyHandler);
	}

	// Access for the panel's listeners and callbacks
	static void refreshUnitLabel(RangeFilterPanel panel)
	{
		panel.updateTooltip();
	}

	static HistogramPane getHistogram(RangeFilterPanel panel)
	{
		return panel.histogram;
	}

	static SidecarVehicle getRangeControl(RangeFilterPanel panel)
	{
		// Reads through the histogram without a check, so it works only on panels built with one.
		return panel.histogram.getHistogramView().getSidecar();
	}

	/**
	 * Only updates the cache; the editors show the new value after refreshFieldTexts.
	 */
	static double setStartValue(RangeFilterPanel panel, double value)
	{
		panel.startValue = value;
		return value;
	}

	static double setEndValue(RangeFilterPanel panel, double value)
	{
		panel.endValue = value;
		return value;
	}

	static void refreshFieldTexts(RangeFilterPanel panel)
	{
		panel.updateFieldTexts();
	}

	static FilterFieldView getStartFilterView(RangeFilterPanel panel)
	{
		return panel.startFilterView;
	}

	static void applyBoundValue(RangeFilterPanel panel, ColumnValueFormatter formatter, AbstractFilter filter,
	                Column column, FilterFieldView fieldView, Component comp, String fieldValue)
	{
		panel.formatBoundValue(formatter, filter, column, fieldView, comp, fieldValue);
	}

	static FilterFieldView getEndFilterView(RangeFilterPanel panel)
	{
		return panel.endFilterView;
	}

	/**
	 * Shows the range that the query now holds on the histogram.
	 */
	private static final class HistogramRefreshListener implements ChangeListener
	{
		private final RangeFilterPanel owner;

		HistogramRefreshListener(RangeFilterPanel owner)
		{
			this.owner = owner;
		}

		@Override
		public void stateChanged(ChangeEvent event)
		{
			// refreshValues dereferences the histogram, so this check stops an inline panel from
			// failing.
			if (owner.histogram != null)
			{
				owner.refreshValues();
			}
		}
	}
}
