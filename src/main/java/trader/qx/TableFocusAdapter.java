/*
 * Focus listener for the quote matrix table: a gain schedules a FocusGainedTask on the event
 * thread, and a loss ends editing and clears the selection.
 */
package trader.qx;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JInternalFrame;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

class TableFocusAdapter extends FocusAdapter {

	final QuoteMatrixTable table;
	final QuoteMatrixOwner owner;

	TableFocusAdapter(final QuoteMatrixTable table, final QuoteMatrixOwner owner) {
		this.table = table;
		this.owner = owner;
	}

	@Override
	public void focusGained(final FocusEvent e) {
		// Focus coming from an internal frame's root pane schedules nothing.
		if (FlowGuard.enabled || e.getOppositeComponent() instanceof JRootPane && e.getOppositeComponent().getParent() instanceof JInternalFrame) {
			return;
		}
		SwingUtilities.invokeLater(new FocusGainedTask(this));
	}

	@Override
	public void focusLost(final FocusEvent e) {
		final boolean guard = FlowGuard.enabled;
		table.stopEditorIfNeeded();
		if (!guard) {
			// Focus moving into the table's own editor keeps the edit and the selection; an open
			// popup also keeps the selection.
			if (e.getOppositeComponent() == table.getEditorComponent()) {
				return;
			}
			table.stopCellEditing();
			if (table.isPopupOpen()) {
				return;
			}
		}
		table.clearSelection();
	}
}
