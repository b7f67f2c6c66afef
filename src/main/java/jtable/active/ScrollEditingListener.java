/*
 * Runs on each change of the enclosing vertical scroll model: it may stop editing, then requests a
 * refresh with visible false.
 */
package jtable.active;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellEditor;

import jtable.basic.MiscCellEditor;

class ScrollEditingListener implements ChangeListener {
	final TableVisibilityTracker tracker;
	ScrollEditingListener(TableVisibilityTracker tracker){
		this.tracker = tracker;
	}
	
	@Override
	public void stateChanged(ChangeEvent e) {
		TableCellEditor cellEditor = tracker.getTable().getCellEditor();
		// The property is compared by identity, so only the Boolean.TRUE instance stops editing.
		if ((cellEditor instanceof MiscCellEditor) && (((MiscCellEditor) cellEditor).editorComponent() != null)
				&& ((MiscCellEditor) cellEditor).editorComponent().getClientProperty("STOP_EDITING_ON_SCROLLING") == Boolean.TRUE) {
			((MiscCellEditor)cellEditor).stopCellEditing();
		}
		tracker.refreshStatus(false);
	}
}
