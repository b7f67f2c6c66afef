package feature.spreadscanner;

import java.util.List;

import javax.swing.table.TableColumnModel;

import jclient.CustomTable;

import jcolumn.Column;

import jtable.basic.CustomTableHeader;

/**
 * The header of the scan results, painted by MergeTableHeaderUI: the columns of a group stand
 * under one title.
 */
class SpreadScannerTableHeader extends CustomTableHeader implements ColumnGroupModel {

	private static final long serialVersionUID = 1L;

	/** A null column model means the table's own. */
	SpreadScannerTableHeader(SpreadScannerTable table, TableColumnModel columnModel) {
		super(columnModel != null ? columnModel : table.getColumnModel());
		setTable(table);
	}

	@Override
	public void updateUI() {
		setUI(new MergeTableHeaderUI());
	}

	@Override
	public Column getColumnAt(int index) {
		return getTable() instanceof CustomTable ? ((CustomTable) getTable()).getColumn(index, 0) : null;
	}

	@Override
	public int getColumnCount() {
		return getColumnModel().getColumnCount();
	}

	@Override
	public List<List<Integer>> getGroups() {
		return SpreadScannerTable.COLUMN_IDS;
	}
}
