/*
 * A placeholder row with no page model: zero span, height 6, no bounds for any click, and never
 * editable. Its only constructor is private, so instances can be created only inside this class's
 * body.
 */
package feature.partitions.ui;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import jclient.BaseRow;

import jtable.basic.ClientTableModel;
import jtable.basic.IColumn;
import jtable.jtsrow.TableRowHandle;

import qmor.tickdot.TickDotRenderer;

class NullPartitionRow extends BaseRow {
	private NullPartitionRow() {
		super(null);
	}

	@Override
	public int getSpan() {
		return 0;
	}

	@Override
	public int getHeight() {
		return 6;
	}

	@Override
	public Rectangle getBounds(ClientTableModel model, MouseEvent e, TickDotRenderer comp) {
		return null;
	}

	@Override
	public boolean isEditable(TableRowHandle rowHandle, IColumn<?, ?> column) {
		return false;
	}
}
