package jcolumn;

import java.awt.Component;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.GroupContext;
import jclient.PnlRow;
import jclient.PositionSummary;
import jclient.PriceSnapshot;
import jclient.RowData;
import jclient.SummaryRow;
import jclient.TableRow;
import jclient.ValueSource;
import jclient.ValueCell;

import feature.combo.position.ComboPositionAggregation;
import feature.combo.position.ComboPositionRow;

import jtable.basic.RowCollection;
import jtable.basic.RowList;
import jtable.row.RowNode;

/**
 * A column of position values of the rows of a section, with a total in the section's summary
 * row. Double.MAX_VALUE marks a missing value.
 */
public class SectionPositionColumn extends Column implements ValueSource {
	private boolean m_rounded;

	public SectionPositionColumn(int id, int tagId) {
		super(id, tagId, null);
	}

	public SectionPositionColumn(int id, int tagId, SortableColumnKey sortKey) {
		super(id, tagId, null);
		if (sortKey != null) {
			getSortKeys().add(sortKey);
		}
	}

	public static AppContext getPortfolio() {
		return AppContext.getInstance();
	}

	public static AppContext getPortfolioModel() {
		return AppContext.getInstance();
	}

	/** The portfolio that the position values are read from. */
	public static belvalio.PortfolioAggregation getPortfolioAggregation() {
		return belvalio.AccountAggregation.INSTANCE;
	}

	/** The selectable feature this column belongs to; none by default. */
	public Object getSelectorFeature() {
		return null;
	}

	public boolean isRounded() {
		return m_rounded;
	}

	public void setRounded(boolean rounded) {
		m_rounded = rounded;
	}

	protected boolean isLayoutEnabled() {
		return getLayout() != null && getLayout().isEnabled();
	}

	/** Whether values of this column are added up in a summary row. */
	public boolean isSummable() {
		return true;
	}

	protected boolean showsTotal() {
		return isSummable();
	}

	public boolean isApplicable(SummaryRow row) {
		return showsTotal();
	}

	// ---------------------------------------------------------------- rows

	public static boolean isPositionRow(ClientContext row) {
		return row != null && row.isPosition();
	}

	public static boolean isSummaryRow(ClientContext row) {
		return row instanceof SummaryRow;
	}

	public boolean hasPosition(ClientContext row) {
		return isPositionRow(row) && getAmount(row, false) != Double.MAX_VALUE;
	}

	/** Rows left out of totals: rows without a contract. */
	public boolean isFiltered(ClientContext row) {
		return row == null || row.getContract() == null;
	}

	/** Decimal places of the row's amounts. */
	public int getPrecision(ClientContext row) {
		return 0;
	}

	// ---------------------------------------------------------------- values

	/** The row's value; the value of a position row, as computed by computeValue. */
	protected double computeValue(ClientContext row, boolean registerAsDependency) {
		return getAmount(row, false);
	}

	/** The row's amount; ignoreCombo leaves combo legs out. Double.MAX_VALUE when unknown. */
	protected double getAmount(ClientContext row, boolean ignoreCombo) {
		return row == null ? Double.MAX_VALUE : PositionColumn.getAmountOf(row, ignoreCombo);
	}

	/** The amount of a row of any kind; Double.MAX_VALUE for rows that are no client rows. */
	protected double getAmount(TableRow row, boolean ignoreCombo) {
		return row instanceof ClientContext ? getAmount((ClientContext) row, ignoreCombo) : Double.MAX_VALUE;
	}

	/** The market data of the row's contract; null for a row without one. */
	protected PriceSnapshot getTicksHolder(TableRow row) {
		return row instanceof RowData && row.getContract() != null ? ((RowData) row).getSnapshot() : null;
	}

	/** The session's preferences, which steer how the values are shown. */
	public jclient.Features getPreferences() {
		return getApplication().getPreferences();
	}

	public jclient.Features.TooltipSettings getTooltipSettings() {
		return getPreferences().getTooltipSettings();
	}

	/** True when the row's contract can be traded. */
	protected boolean isTradable(ClientContext row) {
		return row.getContract() != null && row.getContract().isTradable();
	}

	/**
	 * True for a row that holds a position, whose P&L can be worked out: a row of a position, or a
	 * row of a contract that the row's account holds, as the position column shows it.
	 */
	protected boolean isPnlApplicable(ClientContext row) {
		return row.hasPosition() || row.isPositionRow() || PositionColumn.getAmountOf(row, false) != 0;
	}

	/** True when the session does not show positions, so neither their P&L. */
	protected boolean isPnlHidden(ClientContext row) {
		return !getApplication().getPositions().isAllowed();
	}

	/** The price the row's position is valued at; Double.MAX_VALUE when there is none. */
	protected double getReferencePrice(ClientContext row) {
		return AbstractPositionColumn.referencePrice(row.getContract(), row.getUnderlyingContract(),
				row.getKeepAlivePreference(), true);
	}

	/** The formatter of the row's amounts, in the currency of its contract. */
	protected jclient.record.PnlFormatter getFormatter(ClientContext row) {
		return new jclient.record.PnlFormatter(row.getContract() != null ? row.getContract().getCurrency() : null);
	}

	/** The value of a total row: the sum of the values of the other rows of its table. */
	protected double getTotalValue(ClientContext row) {
		jtable.basic.ClientTableModel<?> model = row.getTableModel();
		if (model == null) {
			return Double.MAX_VALUE;
		}
		double total = 0;
		boolean found = false;
		for (Object other : model.getRows()) {
			if (other instanceof ClientContext && !(other instanceof veldaren.table.TotalRow)) {
				double value = getPnl((ClientContext) other, false);
				if (value != Double.MAX_VALUE) {
					total += value;
					found = true;
				}
			}
		}
		return found ? total : Double.MAX_VALUE;
	}

	/** A total as the cells show it; null for Double.MAX_VALUE. */
	protected String formatTotal(double value) {
		return value == Double.MAX_VALUE ? null : new jclient.record.PnlFormatter(null).format(value, isRounded());
	}

	/** The P&L of the row as it is sorted. */
	double pnl(ClientContext row) {
		return getPnl(row, true);
	}

	/** The aggregation that the row's values are computed with; NONE for no row. */
	protected static ComboPositionAggregation getAggregation(feature.combo.position.AggregationSource row) {
		return row == null ? ComboPositionAggregation.NONE : row.aggregation();
	}

	/** The aggregation that the row's values are computed with; NONE for no row. */
	protected static ComboPositionAggregation aggregationOf(ComboPositionRow row) {
		return row == null ? ComboPositionAggregation.NONE : row.aggregation();
	}

	@Override
	public double getNumericValue(ClientContext row) {
		return computeValue(row, false);
	}

	public double getTotal(ClientContext row) {
		return computeValue(row, false);
	}

	protected double getPnl(ClientContext row, boolean sorting) {
		return getAmount(row, false);
	}

	public double getPnlValue(PnlRow row) {
		Object context = row;
		return context instanceof ClientContext ? getPnl((ClientContext) context, false) : Double.MAX_VALUE;
	}

	protected double getDoubleValue(ValueCell cell) {
		Object context = cell;
		return context instanceof ClientContext ? getAmount((ClientContext) context, false) : Double.MAX_VALUE;
	}

	protected double getCostBasis(PositionSummary summary) {
		Object context = summary;
		return context instanceof ClientContext ? computeValue((ClientContext) context, false) : Double.MAX_VALUE;
	}

	/** The cell shows the row's value. */
	@Override
	protected Object getDisplayValue(ClientContext row) {
		return getValue(row);
	}

	public Object getValue(ClientContext row) {
		double value = computeValue(row, false);
		return value == Double.MAX_VALUE ? null : Double.valueOf(value);
	}

	public Object getSortValue(ClientContext row) {
		return getValue(row);
	}

	/** The total of the rows' amounts; Double.MAX_VALUE when no row has one. */
	public double getTotal(SummaryRow summary, RowList<ClientContext> rows, boolean ignoreCombo) {
		return computeTotal(rows, this, ignoreCombo);
	}

	public double getCostBasisSum(GroupContext group, RowCollection<ClientContext> rows, boolean hasFocus) {
		double sum = 0;
		boolean found = false;
		for (ClientContext row : rows) {
			double value = computeValue(row, false);
			if (value != Double.MAX_VALUE) {
				sum += value;
				found = true;
			}
		}
		return found ? sum : Double.MAX_VALUE;
	}

	/** Adds up the amounts of the rows up to the first empty row; filtered rows are skipped. */
	public static double computeTotal(RowList<ClientContext> rows, SectionPositionColumn column, boolean ignoreCombo) {
		double total = 0;
		boolean found = false;
		for (ClientContext row : rows) {
			if (row == null || row == RowNode.EMPTY) {
				break;
			}
			if (column.isFiltered(row)) {
				continue;
			}
			double value = column.getAmount(row, ignoreCombo);
			if (value != Double.MAX_VALUE) {
				total += value;
				found = true;
			}
		}
		return found ? total : Double.MAX_VALUE;
	}

	// ---------------------------------------------------------------- rendering

	protected void styleCell(Component component, boolean selected, ClientContext row, Object value) {
		if (!selected && value instanceof Number) {
			double amount = ((Number) value).doubleValue();
			if (amount < 0) {
				component.setForeground(java.awt.Color.RED);
			}
		}
	}

	public void styleSummaryCell(PnlRow row, Component component) {
		component.setFont(component.getFont().deriveFont(java.awt.Font.BOLD));
	}

	public void decorateComponent(PositionSummary summary, Component component) {
		double value = getCostBasis(summary);
		if (component instanceof javax.swing.JLabel) {
			((javax.swing.JLabel) component).setText(value == Double.MAX_VALUE ? "" : format(value));
		}
	}

	public void prepareRenderer(GroupContext group, boolean selected, Component component) {
		styleSummaryCell(null, component);
	}

	public void applyComponent(ValueCell cell, Component component) {
		double value = getDoubleValue(cell);
		if (component instanceof javax.swing.JLabel) {
			((javax.swing.JLabel) component).setText(value == Double.MAX_VALUE ? "" : format(value));
		}
	}
}
