/*
 * Defines a table column that shows a row's position quantity and switches behaviour by table
 * model. In trades tables (TradesModel), rendering, editing, sorting, titles and tooltips go to a
 * composite built from an ActionColumn and a QuantityColumn. In other tables the static
 * computeValue picks a quantity source from the row kind and the contract given by a
 * ContractExtractor: virtual cash positions for rebalance rows, the linked position, a combo table
 * for backout combos, or PositionPricer for legs and collapsed combos. Labels carry an exchange
 * currency action when it applies, and short positions get shortable hints in their tooltip and
 * tick requests.
 */
package jcolumn;

import feature.activitymonitor.ui.ActivitySummaryRow;
import feature.activitymonitor.ui.WeightedEntry;
import feature.activitymonitor.ui.WeightedSummaryRow;
import feature.combo.position.ComboPositionAggregation;
import feature.combo.position.ComboPositionRow;
import feature.combo.position.ComboPositions;
import feature.performance.portfolio.trades.CompositeCellEditor;
import feature.performance.portfolio.trades.CompositeCellRenderer;
import feature.performance.portfolio.trades.TestTradesTable;
import feature.performance.portfolio.trades.TradesModel;
import feature.ui.UiHandler;
import feature.ui.UiState;

import elradex.Decimals;

import jalrotor.portfolio.PortfolioUiState;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Comparator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.Contract;
import jclient.MarketDataContract;
import jclient.LinkedRow;
import jclient.Page;
import jclient.PageModel;
import jclient.PriceSnapshot;
import jclient.SummaryRow;
import jclient.TableRow;
import jclient.ValueCell;
import jclient.ValueSource;
import jclient.page.TooltipIds;

import jcolumn.model.ContractExtractor;
import jcolumn.portfolio.PositionValueColumn;
import jcolumn.portfolio.PositionView;
import jcolumn.sort.ComparatorProvider;
import jcolumn.sort.SortContext;

import jalrorio.LegRatio;

import jfix.InstrumentDetails;
import jfix.OrderSide;

import jtable.basic.BasicTablePanel;
import jtable.basic.CellMouseHandler;
import jtable.basic.ClientTableModel;
import jtable.basic.RowList;
import jtable.basic.TextRenderer;
import jtable.row.RowAction;
import jtable.row.RowNode;

import veldaren.table.sparse.SparseTableModel;

import jutils.Utils;

import portfolio.ComboTable;
import portfolio.PortfolioSortContext;
import portfolio.asset.AssetSummaryRow;

import trader.common.ContractFormatter;
import trader.common.tag.TimeTagLabels;
import trader.rebalance.portfolio.RebalanceRow;

/**
 * Column showing the position of a row.
 */
public class PositionColumn extends SectionPositionColumn implements ComparatorProvider, CellMouseHandler {
	/**
	 * getDisplayValue shows this in sparse table models in place of empty formatted text.
	 */
	private static final String zeroText = "0";
	private transient veldaren.table.CellClickHandler eventHandler;
	/**
	 * Shared by cellEditor and tradesRenderer below; updateLayout lays it out again and hands it
	 * back to the renderer.
	 */
	private transient QuantityColumn quantityColumn = new QuantityColumn(3130, ColumnKind.QUANTITY);
	private transient ActionColumn actionColumn = new ActionColumn();
	private transient UiState uiState;

	/**
	 * Used only for TradesModel pages, by getCellEditor, prepareEditor, setValue and
	 * isCellEditable.
	 */
	private transient CompositeCellEditor cellEditor = new CompositeCellEditor(CompositeCellRenderer.EDITOR_MODE,
			actionColumn, quantityColumn);
	/**
	 * Renders trade rows. Its click handler is given this column, so it exists only after the
	 * column fields above are set.
	 */
	private transient CompositeCellRenderer tradesRenderer =
			new CompositeCellRenderer(CompositeCellRenderer.RENDERER_MODE, new TradeRowClickHandler(this),
					actionColumn, quantityColumn);
	/**
	 * Static and shared by every instance; defaultComparator, getPositionValue,
	 * getAggregatedValue, getAmountOf and resolveSign all read contracts through it.
	 */
	private static final ContractExtractor defaultModel = new PositionContractExtractor();
	private static final PositionComparator defaultComparator = new PositionComparator(defaultModel);
	/**
	 * Created lazily. One instance serves both prepareRenderer and getToolTipText, so the identity
	 * check against the action under the mouse in the tooltip code can match.
	 */
	private transient ExchangeCurrencyAction exchangeCurrencyAction;

	/**
	 * Uses display key 14 and data key 1200. The width of 86 replaces the 40 that the
	 * three-argument constructor sets.
	 */
	PositionColumn() {
		this(14, 1200);
		setPreferredWidth(86);
	}

	protected PositionColumn(int displayname, int dataKey) {
		this(displayname, dataKey, null);
	}

	/**
	 * The right alignment and the width of 40 apply to every constructor path. The no-argument
	 * constructor then widens it.
	 */
	protected PositionColumn(int displayname, int dataKey, SortableColumnKey sortKey) {
		super(displayname, dataKey, sortKey);
		setHorizontalAlignment(SwingConstants.RIGHT);
		setPreferredWidth(40);
	}

	@Override
	protected boolean isLayoutEnabled() {
		// A column without a layout counts as disabled.
		return getLayout() != null ? getLayout().isEnabled() : false;
	}

	@Override
	public void updateLayout(final AppContext context, final Layout layout, final int index) {
		// The sub-columns are laid out at their own indexes, not at index. The renderer then gets
		// quantityColumn again after that update.
		super.updateLayout(context, layout, index);
		setTitleText(TimeTagLabels.POSITION.getText());
		quantityColumn.updateLayout(context, layout, quantityColumn.getIndex());
		actionColumn.updateLayout(context, layout, actionColumn.getIndex());
		tradesRenderer.setQuantityColumn(quantityColumn);
	}

	@Override
	public TableCellRenderer getCellRenderer(final ClientTableModel model) {
		// Only trades tables use the composite renderer; every other model gets the plain
		// TextRenderer.
		return model instanceof TradesModel ? tradesRenderer : TextRenderer.INSTANCE;
	}

	@Override
	public final TableCellEditor getCellEditor(final ClientTableModel page, final Object item) {
		return page instanceof TradesModel ? cellEditor.getCellEditor(page, item) : super.getCellEditor(page, item);
	}

	@Override
	public String getHeaderText(final JComponent target) {
		// A TestTradesTable shows the quantity column's header in place of this column's header.
		return target instanceof TestTradesTable ? quantityColumn.getHeaderText() : super.getHeaderText(target);
	}

	@Override
	public boolean isApplicable(final SummaryRow item) {
		// Asset and activity summary rows get no position. getToolTipText also returns null for
		// them.
		return !(item instanceof AssetSummaryRow || item instanceof ActivitySummaryRow);
	}

	/**
	 * Lazily creates the handler for click events on the cells of this column.
	 */
	private veldaren.table.CellClickHandler getEventHandler() {
		if (eventHandler == null) {
			eventHandler = new veldaren.table.CellClickHandler();
		}
		return eventHandler;
	}

	private ExchangeCurrencyAction getExchangeCurrencyAction() {
		if (exchangeCurrencyAction == null) {
			exchangeCurrencyAction = new ExchangeCurrencyAction();
		}
		return exchangeCurrencyAction;
	}

	@Override
	public void prepareRenderer(final ClientTableModel model, final Object item, final Component renderer,
			final boolean selected, final boolean focus) {
		// In trades tables the item is taken to be a ClientContext. Rows without trade data leave
		// the renderer as it is.
		if (model instanceof TradesModel) {
			if (((ClientContext) item).getTradeData() != null) {
				tradesRenderer.prepareRenderer(model, item, renderer, selected, focus);
			}
		}
		else {
			super.prepareRenderer(model, item, renderer, selected, focus);
			if (renderer instanceof JLabel) {
				final JLabel label = (JLabel) renderer;
				// Renderers are reused across rows, so an empty cell must drop the icon and the
				// action property that an earlier row may have set.
				if (!Utils.isNotEmpty(label.getText())) {
					label.setIcon(null); // remove the exchange currency logo
					label.putClientProperty("Exchange Currency Action", null);
				}
				else {
					final ExchangeCurrencyAction exchangeCurrencyAction = getExchangeCurrencyAction();
					if (exchangeCurrencyAction.appliesTo((ClientContext) item)) {
						label.setIcon(exchangeCurrencyAction.getIcon());
						// Stored under the same key that the other two branches clear with null.
						label.putClientProperty(
								"Exchange Currency Action",
								exchangeCurrencyAction);
						if (model instanceof PageModel) {
							// The fx pair is written into the single shared action, so it holds
							// the pair of the PageModel rendered most recently.
							final String fxPair = ((PageModel) model).getFxPair();
							exchangeCurrencyAction.setFxPair(fxPair);
						}
					}
					else {
						label.setIcon(null); // remove the exchange currency logo
						label.putClientProperty("Exchange Currency Action", null);
					}
				}
			}
		}
	}

	@Override
	public boolean isRequired() {
		// Required on a layout named "Rebalance" or on a mandatory layout. Without pageLayout the
		// column is optional.
		return pageLayout != null ? "Rebalance".equals(pageLayout.getName()) || pageLayout.isMandatory() : false;
	}

	protected Contract getPositionValue(final ClientContext row) {
		// getDisplayValue treats an invalid contract from here as no value and returns null.
		return defaultModel.extractContract(row);
	}

	@Override
	protected double getDoubleValue(final ValueCell item) {
		return item.getValue();
	}

	@Override
	public boolean isSortable() {
		return true;
	}

	@Override
	public void applyComponent(final ValueCell item, final Component component) {
		item.setComponent(component);
	}

	@Override
	public Comparator getComparator(final SortContext page) {
		// Three cases: trades tables sort by quantity, portfolio contexts use the inherited
		// comparator, and any other context uses defaultComparator.
		return page instanceof TradesModel ? quantityColumn.getComparator(page) :
				(page instanceof PortfolioSortContext ? super.getComparator(page) : defaultComparator);
	}

	@Override
	protected boolean showsTotal() {
		return false;
	}

	@Override
	public final Object getSortValue(final ClientContext item) {
		// Outside trades tables the sort value is the formatted display text, which may be null or
		// zeroText, not a number.
		return item.getTableModel() instanceof TradesModel ? quantityColumn.getSortValue(item) : getDisplayValue(item);
	}

	protected Object getDisplayValue(final ClientContext item) {
		final Contract position = getPositionValue(item);
		if (Contract.isInvalid(position)) {
			return null;
		}
		// Uses ignoreCombo false, so combo leg ratios are applied, and the row's precision. In a
		// SparseTableModel, empty formatted text becomes "0".
		final String text = ContractFormatter.format(getAmount(item, false), getPrecision(item));
		return Utils.isEmpty(text) && item.getTableModel() instanceof SparseTableModel ? zeroText : text;
	}

	@Override
	protected double getAmount(final ClientContext row, final boolean ignoreCombo) {
		return getAmountOf(row, ignoreCombo);
	}

	@Override
	public double getTotal(final SummaryRow item, final RowList<ClientContext> rows, final boolean ignoreCombo) {
		// A weighted summary row that accepts these rows gets its entries rebuilt by readMatrix
		// and reports its own total. Every other summary uses the section-wide computation.
		if (item instanceof WeightedSummaryRow && ((WeightedSummaryRow) item).accepts(rows)) {
			final WeightedSummaryRow summary = (WeightedSummaryRow) item;
			readMatrix(summary, rows, this);
			return summary.getTotal();
		}
		return SectionPositionColumn.computeTotal(rows, this, ignoreCombo);
	}

	private void readMatrix(final WeightedSummaryRow item, final RowList<ClientContext> rows,
			final ValueSource field) {
		// Clearing first keeps repeated total calls from adding the same rows twice.
		item.getEntries().clear();
		for (final ClientContext row : rows) {
			// A null row or RowNode.EMPTY ends the scan, so no row after either one is read.
			if (row == null) {
				break;
			}
			else if (row == RowNode.EMPTY) {
				break;
			}
			else if (isFiltered(row) || row.isAggregate()) {
				continue;
			}
			final Double value = row.getValue(field, false);
			if (value == null) {
				continue;
			}
			else if (Utils.isValid(value.doubleValue())) {
				// Each entry is keyed by the row's underlying contract, and its value is also
				// passed as the weight.
				final Contract contract = row.getUnderlyingContract();
				item.add(WeightedEntry.of(contract, value.doubleValue()), value.doubleValue());
			}
		}
	}

	public static double getMarketValue(final ClientContext row) {
		// ignoreCombo is true, so a combo leg's value is not multiplied by its leg ratio.
		return getAmountOf(row, true);
	}

	/**
	 * Returns the position value for {@code row} using the given aggregation.
	 *
	 * @param row
	 *            position to return quantity of
	 * @param aggType
	 *            aggregation type used to differentiate between initial and current position
	 * @return the aggregated position value for {@code row}
	 */
	public static double getAggregatedValue(final ClientContext row, final ComboPositionAggregation aggType) {
		return computeValue(row, true, defaultModel, aggType);
	}

	public static double getAmountOf(final ClientContext row, final boolean ignoreCombo) {
		return getValueWithModel(row, ignoreCombo, defaultModel);
	}

	public static double getValueWithModel(final ClientContext row, final boolean ignoreCombo,
			final ContractExtractor model) {
		// Precondition: row must be a ComboPositionRow, otherwise the cast throws
		// ClassCastException. The aggregation comes from the row itself.
		return computeValue(row, ignoreCombo, model, aggregationOf((ComboPositionRow) row));
	}

	/**
	 * Returns the position value of {@code row}, depending on the {@code model}.
	 *
	 * @param row
	 *            position
	 * @param ignoreCombo
	 *            omits the leg ratio of a combo position
	 * @param model
	 *            column model delivering the contract
	 * @param aggType
	 *            aggregation type used to differentiate between initial and current position
	 * @return the position value of {@code row}
	 */
	private static double computeValue(final ClientContext row, final boolean ignoreCombo,
			final ContractExtractor model, final ComboPositionAggregation aggType) {
		// Every branch that assigns nothing leaves this initial marker, and the last line maps it.
		double value = Double.MAX_VALUE;
		final Contract contract = model.extractContract(row);
		// An invalid contract or an ignored row keeps the initial value.
		if (!Contract.isInvalid(contract) && !AbstractPositionColumn.isIgnored(row)) {
			if (contract.getSecType().isVirtual() && row instanceof RebalanceRow) {
				// Only virtual CASH on rebalance rows has a quantity. Any other virtual type logs
				// a warning and keeps the initial value.
				if (contract.getSecType() == InstrumentDetails.CASH) {
					value = getApplication().getVirtualPositions().getQuantity(contract);
				}
				else {
					Utils.warn("Unexpected virtual position secType:" + contract);
				}
			}
			else if (row.isLinked()) {
				// A linked row reports the quantity of the position it links to.
				value = ((LinkedRow) row).getPosition().getQuantity();
			}
			else if (row.isComboPosition() && aggType == ComboPositionAggregation.BACKOUT
					&& ComboPositions.isBackout(contract, row.getComboLegs())) {
				// Backout combos read the TRADES-view combo table. A reversed combo flips the
				// sign, and unless ignoreCombo is set the result is scaled by the row's leg ratio.
				// For example, a table quantity of 5, reversed, with ratio 2 gives -10.
				final ComboTable comboTable = getPortfolio().findComboTable(contract, PositionView.TRADES);
				if (comboTable != null) {
					value = comboTable.getQuantity(aggType);
					if (Utils.isValid(value)) {
						if (contract.isCombo() && comboTable.isReversed(contract)) {
							value = -value;
						}
						if (!ignoreCombo) {
							value *= row.getContract().getLegRatio().getRatio();
						}
					}
				}
			}
			else if (row.isComboLeg() || contract.isCombo() && !getApplication().getSettings().showComboLegs()
					|| row.getStatusCode() == 22) {
				// For combo contracts only the primary leg row is priced; the other legs keep the
				// initial value.
				if (!contract.isCombo() || isPrimaryLegLong(row)) {
					value = jtable.row.PositionPricer.columnValueAgg(row, model, aggType);
				}
			}
		}
		// Values that Decimals reports as unset become 0.0, so callers get a number in every case.
		return Decimals.isUnset(value) ? 0.0 : value;
	}

	/**
	 * Returns the aggregated position sign (+,-) of {@code row}.
	 *
	 * @param row
	 *            position to return the sign of
	 * @return the aggregated position sign (+,-) of {@code row}
	 */
	public static OrderSide getSignStatus(final ClientContext row) {
		// NONE stays the working value until a branch decides. The return line turns NONE or null
		// into BUY, so BUY is the default for flat or undetermined rows.
		OrderSide side = OrderSide.NONE;
		final ComboPositionAggregation aggType = row.getAggregation();
		final Contract contract = row.getContract();
		if (!Contract.isInvalid(contract) && !AbstractPositionColumn.isIgnored(row)) {
			if (contract.getSecType().isVirtual() && row instanceof RebalanceRow) {
				if (contract.getSecType() == InstrumentDetails.CASH) {
					final double value = getApplication().getVirtualPositions().getQuantity(contract);
					// An unset cash quantity counts as BUY, and a negative one as SELL.
					side = Decimals.isSet(value) ? (value < 0.0 ? OrderSide.SELL : OrderSide.BUY) : OrderSide.BUY;
				}
				else {
					Utils.warn("Unexpected virtual position secType:" + contract);
				}
			}
			else if (row.isLinked()) {
				// A linked row takes the sign of its source row by recursion.
				side = getSignStatus(((LinkedRow) row).getSourceRow());
			}
			else if (row.isComboPosition() && aggType == ComboPositionAggregation.BACKOUT
					&& ComboPositions.isBackout(contract, row.getComboLegs())) {
				final ComboTable comboTable = getPortfolio().findComboTable(contract, PositionView.TRADES);
				if (comboTable != null) {
					side = comboTable.getSide(aggType);
					if (side != OrderSide.NONE && contract.isCombo()) {
						if (comboTable.isReversed(contract)) {
							// A reversed combo takes the opposite side, found through its
							// one-character side code.
							side = OrderSide.fromCode((char) OrderSide.oppositeCode(side.getCode()));
						}
					}
				}
			}
			else if (row.isComboLeg() || contract.isCombo() && !getApplication().getSettings().showComboLegs()) {
				// This follows the leg branch of computeValue, with the sign decided by
				// resolveSign.
				side = resolveSign(row, aggType, contract);
			}
		}
		return side != null && side != OrderSide.NONE ? side : OrderSide.BUY;
	}

	private static OrderSide resolveSign(final ClientContext row, final ComboPositionAggregation aggType,
			final Contract contract) {
		final boolean sign;
		double value = 0.0;
		if (!contract.isCombo()) {
			// Non-combo rows and primary-leg rows are priced through defaultModel. A negative
			// price gives SELL, and every other outcome gives BUY.
			value = jtable.row.PositionPricer.columnValueAgg(row, PositionColumn.defaultModel,
					aggType);
			sign = Utils.isValid(value);
		}
		else if (isPrimaryLegLong(row)) {
			value = jtable.row.PositionPricer.columnValueAgg(row, PositionColumn.defaultModel, aggType);
			sign = Utils.isValid(value);
		}
		else {
			/* (!isPrimaryLegLong(row)) */
			sign = Utils.isValid(value);
		}
		return sign ? (value < 0.0 ? OrderSide.SELL : OrderSide.BUY) : OrderSide.BUY;
	}

	/**
	 * Tells whether {@code row} is the leg whose ratio is closest to one among the rows matched by its filter.
	 */
	public static boolean isPrimaryLegLong(final ClientContext row) {
		// Looks up the rows that ContractFilter matches for this row. Both the search and the
		// comparison start from the row's own leg index and ratio, so the row's own LegRatio must
		// not be null.
		final ClientContext[] children = (ClientContext[]) row.getTableModel().filter(
				new ContractFilter(row),
				new ClientContext[0]);
		int leg = row.getLegIndex();
		double value = row.getContract().getLegRatio().getRatio();
		for (int i = 0; i < children.length; ++i) {
			final LegRatio ratio = children[i].getContract().getLegRatio();
			if (ratio == null) {
				continue;
			}
			// Strict less-than keeps the earlier candidate on a tie, so the row itself wins ties.
			// For example, with an own ratio of 2 and children with ratios 1 and 3, the child with
			// ratio 1 wins.
			if (Math.abs(1.0 - ratio.getRatio()) < Math.abs(1.0 - value)) {
				value = ratio.getRatio();
				leg = children[i].getLegIndex();
			}
		}
		return leg == row.getLegIndex();
	}

	@Override
	public String getTitle(final ClientTableModel page) {
		if (page instanceof TradesModel) {
			return quantityColumn.getTitle(page);
		}
		// The title tag is set again on every call before the inherited title is built. An "Option
		// Exercise" layout gets the exercise label.
		if (getLayout() != null && "Option Exercise".equals(getLayout().getName())) {
			setTitleTag(TimeTagLabels.EXERCISE_POSITION);
		}
		else {
			setTitleTag(TimeTagLabels.POSITION_HEADER);
		}
		return super.getTitle(page);
	}

	@Override
	public String getToolTipText(final ClientTableModel page, final Object item, final MouseEvent event) {
		if (page instanceof TradesModel) {
			return quantityColumn.getToolTipText(page, item, event);
		}
		// Items that are not table rows get no tooltip.
		if (!(item instanceof TableRow)) {
			return null;
		}
		String tooltip = null;
		final TableRow row = (TableRow) item;
		if (row instanceof SummaryRow && !isApplicable((SummaryRow) row)) {
			return null;
		}
		// When the currency action applies, the page marks POSITION as the tooltip column. If the
		// mouse is over the action and its tooltip is not empty, that tooltip is returned as it
		// is.
		if (getExchangeCurrencyAction().appliesTo(row)) {
			if (page instanceof PageModel) {
				((PageModel) page).setTooltipColumn(TooltipIds.of(Page.TooltipColumn.POSITION));
			}
			final RowAction action = veldaren.table.CellClickHandler.getActionAt(row, event);
			if (getExchangeCurrencyAction() == action) {
				final String actionTooltip = getExchangeCurrencyAction().getToolTipText(row);
				if (Utils.isNotEmpty(actionTooltip)) {
					return actionTooltip;
				}
			}
		}
		/*
		 * Position tooltip
		 */
		final double value = getAmount(row, false);
		if (value == Double.MAX_VALUE) {
			return decorateTooltip(row, null, event);
		}
		if (value >= 0.0) {
			return decorateTooltip(row, null, event);
		}
		final PriceSnapshot priceSnapshot = getTicksHolder(row);
		// Shortable detail also needs a price snapshot, a contract and a shortable contract type.
		// Lacking any of them falls back to the plain tooltip.
		if (!PriceSnapshot.isEmpty(priceSnapshot)) {
			final MarketDataContract c = row.getContract();
			if (c == null) {
				return decorateTooltip(row, null, event);
			}
			if (!c.isShortableType()) {
				return decorateTooltip(row, null, event);
			}
			final int shortableStatus = ShortableColumn.getShortableStatus((ClientContext) row);
			final ShortableCellInfo hint = new ShortableCellInfo(c, priceSnapshot, shortableStatus);
			tooltip = hint.getText();
			if (!Utils.isBlank(tooltip)) {
				// Builds the position label, ": ", the amount as Java double text such as -100.0,
				// "<br>", then the hint, and converts the whole to HTML.
				final StringBuilder buf = new StringBuilder(256);
				buf.append(TimeTagLabels.POSITION.getText());
				buf.append(": ");
				buf.append(value);
				buf.append("<br>");
				buf.append(tooltip);
				tooltip = buf.toString();
				tooltip = Utils.toHtml(tooltip);
				// A hint with a shortable status replaces the POSITION tooltip-column mark set
				// earlier with SHORTABLE.
				if (hint.hasShortableStatus() && page instanceof PageModel && Utils.isNotEmpty(tooltip)) {
					((PageModel) page).setTooltipColumn(TooltipIds.of(Page.TooltipColumn.SHORTABLE));
				}
			}
			else {
				return decorateTooltip(row, null, event);
			}
		}
		else {
			return decorateTooltip(row, null, event);
		}
		// The shortable text is decorated like the plain cases, so summary rows can still get
		// position-value detail.
		return decorateTooltip(row, tooltip, event);

	}

	@Override
	public void prepareEditor(final ClientTableModel page, final Object item, final Component component,
			final boolean enabled) {
		if (page instanceof TradesModel) {
			cellEditor.prepareCellEditor(page, item, component, enabled);
		}
		else {
			super.prepareEditor(page, item, component, enabled);
		}
	}

	@Override
	public void setValue(final ClientTableModel page, final Object cellEditorValue, final Object item) {
		if (page instanceof TradesModel) {
			cellEditor.setValue(page, cellEditorValue, item);
		}
		else {
			super.setValue(page, cellEditorValue, item);
		}
	}

	@Override
	public boolean isCellEditable(final ClientTableModel page, final Object item) {
		return page instanceof TradesModel ? cellEditor.isCellEditable(page, item) : super.isCellEditable(page, item);
	}

	private String decorateTooltip(final TableRow row, final String parent, final MouseEvent mouseevent) {
		// Only summary rows get position-value detail, and only with that setting on. Otherwise
		// the parent text comes back unchanged, possibly null.
		if (getApplication().getSettings().isPositionValueTooltipEnabled() && row instanceof SummaryRow) {
			return PositionValueColumn.decorateTooltip(parent, this, row, mouseevent);
		}
		return parent;
	}

	public generictick.GenericTick[] getTicks(final ClientContext row) {
		// The ticks come from buildTicks unchanged.
		final generictick.GenericTick[] ticks = buildTicks(row);
		if (!Contract.isInvalid(row.getContract())) {
			row.getContract().isShortableType();
		}
		return ticks;
	}

	private generictick.GenericTick[] buildTicks(final ClientContext row) {
		generictick.GenericTick[] ticks = new generictick.GenericTick[0];
		// Uses the same short-position test as the tooltip: a valid, shortable contract with a
		// negative amount other than the MAX_VALUE marker.
		if (Contract.isInvalid(row.getContract()) || !row.getContract().isShortableType()) {
			return ticks;
		}
		final double value = getAmount(row, false);
		if (value == Double.MAX_VALUE) {
			return ticks;
		}
		if (value >= 0.0) {
			return ticks;
		}
		// A short position requests the two shortable tick types. Every other case returns an
		// empty array, never null.
		ticks = new generictick.GenericTick[2];
		ticks[0] = generictick.EventTypes.SHORTABLE;
		ticks[1] = generictick.EventTypes.SHORTABLE_SHARES;
		return ticks;
	}

	/**
	 * Returns null for any column that is not a PositionColumn.
	 */
	public static UiHandler createUiHandler(final JComponent target, final Column column) {
		if (!(column instanceof PositionColumn)) {
			return null;
		}
		final PositionColumn position = (PositionColumn) column;
		// Each column gets one PortfolioUiState on first use, and every handler later created for
		// that column shares it.
		if (position.uiState == null) {
			position.uiState = new PortfolioUiState();
		}
		final UiState state = position.uiState;
		return new KeyedRendererFactory(target, UiHandler.DEFAULT, new JComponent[] { target }, state);
	}

	@Override
	public void handleMouse(final BasicTablePanel panel, final boolean updated, final Object raw,
			final MouseEvent event) {
		// All mouse handling goes through the lazily created handler. The first mouse event
		// creates it if needed.
		getEventHandler().handleMouseEvent(panel, updated, raw, event);
	}

	@Override
	public boolean handleEvent(final Object raw) {
		return getEventHandler().isTarget(raw);
	}

	@Override
	public boolean handleMouseEvent(final Object raw, final MouseEvent event) {
		return getEventHandler().matches(raw, event);
	}

	/**
	 * Orders rows by their position in the contract that the extractor gives; other objects come
	 * last.
	 */
	private static final class PositionComparator implements Comparator<Object> {
		private final ContractExtractor m_extractor;

		PositionComparator(ContractExtractor extractor) {
			m_extractor = extractor;
		}

		@Override
		public int compare(Object first, Object second) {
			// Uses ignoreCombo false, so leg ratios count in the comparison. Objects that are not
			// ClientContext all map to MAX_VALUE and compare equal to each other. A ClientContext
			// that is not a ComboPositionRow makes getValueWithModel throw ClassCastException.
			return Double.compare(valueOf(first), valueOf(second));
		}

		private double valueOf(Object row) {
			return row instanceof ClientContext ? getValueWithModel((ClientContext) row, false, m_extractor)
					: Double.MAX_VALUE;
		}
	}
}
