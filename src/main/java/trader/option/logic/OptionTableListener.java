/*
 * Dispatches the owning order filter's refresh task when rows are inserted into or deleted from
 * its quote table; updates to existing rows cause no refresh.
 */
package trader.option.logic;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jutils.ErrorLog;

class OptionTableListener implements TableModelListener {
	final OptionOrderFilter owner;

	OptionTableListener(OptionOrderFilter owner) {
		this.owner = owner;
	}

	@Override
	public void tableChanged(TableModelEvent event) {
		int type = event.getType();
		int expected = 1;
		boolean s = OptionTraderManager.suppressed;
		// refresh on inserted (1) or deleted (-1) rows
		if (!s) {
			if (type == expected) {
				ErrorLog.dispatch(OptionOrderFilter
						.getRefreshTask(this.owner));
				return;
			}
			type = event.getType();
			expected = -1;
		}
		// By now expected is -1, so only deletes pass; an update, type 0, returns without a
		// refresh.
		if (type != expected)
			return;
		ErrorLog.dispatch(OptionOrderFilter.getRefreshTask(this.owner));
	}
}
