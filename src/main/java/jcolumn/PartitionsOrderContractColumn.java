/*
 * Contract column for partition pages that show orders. Rows that are a ParentPositionRow get the
 * plain contract value, and all other rows get the order-contract value. The cell renderer comes
 * from the model when it is a PartitionOrdersPage. The column is required only when a layout is
 * set and that layout shows orders.
 */
package jcolumn;

import javax.swing.table.TableCellRenderer;

import feature.partitions.ui.ParentPositionRow;
import feature.partitions.ui.PartitionOrdersPage;
import jclient.AppContext;
import jclient.RowData;
import jtable.basic.ClientTableModel;

/**
 * Displays simple contract info for rows of pages that show Partitions.
 */
public class PartitionsOrderContractColumn extends OrderContractSingleDescColumn {
	/**
	 * The column answers to id 3004, separate from the column id 4203 that it sets for itself.
	 */
	@Override
	public int[] getIds() { return new int[] { 3004 }; }

	public PartitionsOrderContractColumn() {
		super( 4203);
	}

	@Override
	public void init( AppContext ctx, Layout pageColumnLayout, int colid) {
		super.init( ctx, pageColumnLayout, colid);
		// The colid argument goes only to the base init. The id is then forced back to 4203,
		// matching the constructor, and the flags are cleared, so these values override whatever
		// the base init set.
		setColumnId( 4203);
		setFlags( 0);
	}

	@Override
	public boolean isRequired() {
		return layout == null ? false : layout.showsOrders();
	}

	/**
	 * Parent position rows ignore hideRoute and showIcon; only order rows use them.
	 */
	protected static Object resolveContractValue( RowData rowData, boolean hideRoute, boolean showIcon) {
		if ( rowData instanceof ParentPositionRow) {
			return ContractSingleDescColumn.getContractValue( rowData);
		}
		else {
			return OrderContractSingleDescColumn.getOrderContractValue( rowData, hideRoute, showIcon);
		}
	}

	@Override
	public TableCellRenderer getCellRenderer( ClientTableModel model) {
		// PartitionOrdersPage supplies its own order renderer. Other models use the inherited renderer.
		return (model instanceof PartitionOrdersPage) 
			? ((PartitionOrdersPage) model).getOrderRenderer()
			: super.getCellRenderer( model);
	}

}
