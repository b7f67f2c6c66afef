/*
 * Refreshes the owning LeafRow when a change event comes from the same AccountSpec, by
 * ErrorLog.equal, that the row's partition currently holds; events from any other spec are
 * ignored.
 */
package feature.partitions.ui;

import jalrotor.def.AccountSpec;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jutils.ErrorLog;

class AccountChangeListener implements ChangeListener {

	final LeafRow owner;

	AccountChangeListener(LeafRow row) {
		owner = row;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		// The event source must be an AccountSpec, or this cast throws ClassCastException.
		AccountSpec changed = (AccountSpec) e.getSource();
		if (ErrorLog.equal((Object) changed, (Object) LeafRow.partitionOf(owner).getAccountSpec())) {
			LeafRow.refreshOf(owner);
		}
	}

}
