package feature.spreadscanner;

import feature.spreadscanner.filter.ProbBasisFilterPanel;

import java.awt.Color;
import java.util.function.ToDoubleFunction;

import javax.swing.event.ListSelectionListener;

import jclient.ClientContext;
import jclient.CustomTable;
import jclient.PageModel;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.layout.TableLayoutMode;

/**
 * The rows of the scan results: one row a scanned spread, with the columns of its price, its
 * largest gain and loss and the probabilities of a gain and of a loss under the chosen basis. The
 * page is the context that the scans of its rows run in.
 */
public class SpreadScannerPageModel extends PageModel implements ScanContext {

	private static final long serialVersionUID = 1L;

	private final SpreadScannerConfig m_config;

	private final ListSelectionListener m_selectionListener = new SpreadScannerSelectionListener(this);

	private SpreadScannerResultRow m_selected;

	public SpreadScannerPageModel(SpreadScannerConfig config) {
		super(createLayout(config), TableLayoutMode.DEFAULT, true);
		m_config = config;
	}

	/**
	 * The gain and the loss columns stand in the groups of SpreadScannerTable.COLUMN_IDS: the
	 * largest amount, the probability of reaching it and the probability of any gain or loss.
	 */
	private static Layout createLayout(SpreadScannerConfig config) {
		Layout layout = new Layout("Spread Scanner");
		layout.getColumns().addColumn(new ResultColumn(3923, "Spread", null, 170));
		layout.getColumns().addColumn(new ResultColumn(3928, "Price", o -> o.getPrice()));
		layout.getColumns().addColumn(new ResultColumn(3924, "Gain", o -> o.getMaxPotentialGain()));
		layout.getColumns().addColumn(new ProbabilityColumn(3941, "P(max)", config, 0));
		layout.getColumns().addColumn(new ProbabilityColumn(3926, "P(any)", config, 2));
		layout.getColumns().addColumn(new ResultColumn(3925, "Loss", o -> o.getMaxPotentialLoss()));
		layout.getColumns().addColumn(new ProbabilityColumn(3942, "P(max)", config, 1));
		layout.getColumns().addColumn(new ProbabilityColumn(3927, "P(any)", config, 3));
		return layout;
	}

	/** The rows are shown in their own colours. */
	@Override
	public Color adjust(Color color) {
		return color;
	}

	@Override
	public Layout getLayout() {
		return getPageLayout();
	}

	@Override
	public Column getRowColumn(int col, int row, ClientContext clientContext) {
		return getPageLayout().getColumn(col, row);
	}

	public ListSelectionListener getSelectionListener() {
		return m_selectionListener;
	}

	/** The row at the index, or null outside the rows. */
	public Object getRowObject(int row) {
		return getRowObject(row, 0);
	}

	/** The colour of the row under the configured probability basis, or null while it has none. */
	public Color getRowColor(SpreadScannerResultRow row) {
		return row == null ? null : row.getColor(isMarketBasis(m_config));
	}

	/** Adds the scanned spread as a row. */
	public void setResult(SpreadScanResult result) {
		addRow(new SpreadScannerResultRow(result));
	}

	/** The basis of the probabilities changed: the rows show their probabilities and colours again. */
	public void onProbBasisSelected() {
		fireTableDataChanged();
	}

	/** The row that the table selects, or null. */
	public SpreadScannerResultRow getSelectedRow() {
		return m_selected;
	}

	static SpreadScannerPageModel getSelectionHandler(SpreadScannerPageModel page) {
		return page;
	}

	/** Follows the selection of the table that shows this page. */
	void onSelectionChanged() {
		CustomTable table = getTable();
		int index = table == null ? -1 : table.getSelectedRow();
		Object row = index < 0 ? null : getRowObject(index);
		m_selected = row instanceof SpreadScannerResultRow ? (SpreadScannerResultRow) row : null;
	}

	private static boolean isMarketBasis(SpreadScannerConfig config) {
		return config.getProbBasisType() == ProbBasisFilterPanel.ProbBasisFilterType.MARKET;
	}

	/** A column that shows a value of the spread's outcome, or its description. */
	private static class ResultColumn extends Column {

		private final ToDoubleFunction<SpreadScannerOutcome> m_value;

		ResultColumn(int id, String header, ToDoubleFunction<SpreadScannerOutcome> value) {
			this(id, header, value, 80);
		}

		ResultColumn(int id, String header, ToDoubleFunction<SpreadScannerOutcome> value, int width) {
			super(id, width);
			m_value = value;
			setHeaderText(header);
		}

		@Override
		protected Object getDisplayValue(ClientContext row) {
			if (!(row instanceof SpreadScannerResultRow)) {
				return null;
			}
			SpreadScanResult result = ((SpreadScannerResultRow) row).getResult();
			return m_value == null ? result.getDescription() : formatValue(m_value.applyAsDouble(result.getOutcome()));
		}

		String formatValue(double value) {
			return value == Double.MAX_VALUE ? "" : String.format("%.2f", value);
		}
	}

	/**
	 * A probability of the outcome under the configured basis, in percent: of the largest gain (0),
	 * the largest loss (1), any gain (2) or any loss (3).
	 */
	private static class ProbabilityColumn extends ResultColumn {

		private final SpreadScannerConfig m_config;
		private final int m_kind;

		ProbabilityColumn(int id, String header, SpreadScannerConfig config, int kind) {
			super(id, header, null, 60);
			m_config = config;
			m_kind = kind;
		}

		@Override
		protected Object getDisplayValue(ClientContext row) {
			if (!(row instanceof SpreadScannerResultRow)) {
				return null;
			}
			SpreadScannerOutcome o = ((SpreadScannerResultRow) row).getResult().getOutcome();
			boolean market = isMarketBasis(m_config);
			double[] probabilities = market
					? new double[] { o.getMktImpliedProbabilityOfMPG(), o.getMktImpliedProbabilityOfMPL(),
							o.getMktImpliedProbabilityOfAnyGain(), o.getMktImpliedProbabilityOfAnyLoss() }
					: new double[] { o.getCustMoveProbabilityOfMPG(), o.getCustMoveProbabilityOfMPL(),
							o.getCustMoveProbabilityOfAnyGain(), o.getCustMoveProbabilityOfAnyLoss() };
			double probability = probabilities[m_kind];
			return probability == Double.MAX_VALUE ? "" : String.format("%.1f%%", probability * 100);
		}
	}
}
