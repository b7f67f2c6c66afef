/*
 * A selectable row of height 22 for a PartitionAggregate. Its base contract is the aggregate's
 * client, its label is that client's id as text, and its icon state is a PartitionChildRefresher
 * built with this row. For position columns the width query returns the aggregate's total
 * quantity; other columns fall through to the base row. When the handle is a PartitionPage, the
 * page's font helper adjusts the component after the base preparation.
 */
package feature.partitions.ui;

import feature.combo.position.ComboPositionAggregation;

import feature.partitions.PartitionAggregate;

import jalrotor.def.AccountSpec;

import java.awt.Component;

import jclient.BaseRow;
import jclient.ColumnKey;
import jclient.PageModel;

import jcolumn.Column;
import jcolumn.Layout;
import jcolumn.PositionColumn;

import jtable.basic.IColumn;
import jtable.basic.RendererState;
import jtable.jtsrow.TableRowHandle;
import jtable.row.RowSizing;

public class PositionPartitionRow extends BaseRow implements PartitionRow, RowSizing {
	private final PartitionAggregate partition;
	/**
	 * Field initialisers run before the constructor body, so the PartitionChildRefresher receives
	 * this row while partition is still null.
	 */
	private final RowIconState rowModel = createRowModel();

	public PositionPartitionRow(PageModel model, PartitionAggregate partition, int level) {
		super(model);
		rowModel.setDepth(level);
		this.partition = partition;
		setBaseContract(partition.getClient());
	}

	@Override
	public boolean isSelectable() {
		return true;
	}

	@Override
	public int getHeight() {
		return 22;
	}

	@Override
	public String getTitle() {
		return formatTitle(getTitleSource());
	}

	@Override
	public String getLabel() {
		return labelOf(partition);
	}

	public static String labelOf(PartitionAggregate partition) {
		// Concatenating with an empty string turns the int id into text; an id of 42 gives "42".
		return "" + partition.getClient().getId();
	}

	@Override
	public RowIconState getRowModel() {
		return rowModel;
	}

	private RowIconState createRowModel() {
		return new PartitionChildRefresher(this, true, true);
	}

	@Override
	public void prepareRenderer(TableRowHandle rowHandle, IColumn<?, ?> column, Component comp, boolean isSelected, boolean hasFocus, RendererState state) {
		super.prepareRenderer(rowHandle, column, comp, isSelected, hasFocus, state);
		// Any other handle gets only the base preparation.
		if (!(rowHandle instanceof PartitionPage)) {
			return;
		}
		((PartitionPage) rowHandle).getFontHelper().setupFont(comp, this);
	}

	@Override
	public ComboPositionAggregation getAggregation() {
		return ComboPositionAggregation.NONE;
	}

	@Override
	public double getCellWidth(ColumnKey column, boolean recalculate) {
		// For a PositionColumn the total quantity itself is the value returned; a total of 150
		// yields 150.0.
		return column instanceof PositionColumn ? partition.totalQuantity() : super.getCellWidth(column, recalculate);
	}

	@Override
	public AccountSpec getAccountSpec() {
		// The account spec comes from the position holder, not from the aggregate.
		return getPositionHolder().getAccountSpec();
	}

	@Override
	public Column getColumn(Layout pane, int index) { return pane.columnAt(index); }
}
