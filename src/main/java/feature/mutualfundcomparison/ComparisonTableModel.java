package feature.mutualfundcomparison;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;

import jclient.MarketDataContract;

import jcolumn.Layout;

import ji18n.Language;

/**
 * The funds of the three comparisons in a table: the comparison, the fund's symbol and name, and
 * what the investment reached in it.
 */
class ComparisonTableModel extends AbstractTableModel implements ChangeListener {
	private static final long serialVersionUID = 1L;
	private static final String[] COLUMNS = { "Comparison", "Symbol", "Description", "Value" };

	private final FundSnapshot[] series;
	private final List<Object[]> rows = new ArrayList<Object[]>();

	ComparisonTableModel(ComparisonModel model, Layout layout) {
		series = new FundSnapshot[] { model.getFirstSeries(), model.getSecondSeries(), model.getThirdSeries() };
		for (FundSnapshot s : series) {
			s.addListener(this);
		}
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		SwingUtilities.invokeLater(this::update);
	}

	private void update() {
		rows.clear();
		for (FundSnapshot s : series) {
			FundComparisonResult result = s.getResult();
			for (int i = 0; result != null && i < result.size(); i++) {
				MarketDataContract fund = result.getContract(i);
				rows.add(new Object[] { s.getName(), fund.getSymbol(), fund.getDescription(), result.formatAt(i) });
			}
		}
		fireTableDataChanged();
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return COLUMNS.length;
	}

	@Override
	public String getColumnName(int column) {
		return Language.get(COLUMNS[column]);
	}

	@Override
	public Object getValueAt(int row, int column) {
		return rows.get(row)[column];
	}

	void destroy() {
		for (FundSnapshot s : series) {
			s.removeListener(this);
		}
	}
}
