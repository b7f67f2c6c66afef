package veldaren.frozentable;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;

/**
 * Lays a frozen table panel out again when columns of its tables are added, removed, moved or
 * resized, since the width of the frozen part follows its columns.
 */
class ColumnModelSyncListener implements TableColumnModelListener {
	final FrozenTablePanel panel;

	ColumnModelSyncListener(FrozenTablePanel panel) {
		this.panel = panel;
	}

	private void relayout() {
		panel.revalidate();
		panel.repaint();
	}

	@Override
	public void columnAdded(TableColumnModelEvent e) {
		relayout();
	}

	@Override
	public void columnRemoved(TableColumnModelEvent e) {
		relayout();
	}

	@Override
	public void columnMoved(TableColumnModelEvent e) {
		if (e.getFromIndex() != e.getToIndex())
			relayout();
	}

	@Override
	public void columnMarginChanged(ChangeEvent e) {
		relayout();
	}

	@Override
	public void columnSelectionChanged(ListSelectionEvent e) {
	}
}
