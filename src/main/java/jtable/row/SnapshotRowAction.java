/*
 * Row action that switches the given row's snapshot preference to SnapshotPreference.SNAPSHOT when
 * applied.
 */
package jtable.row;

import jclient.record.SnapshotPreference;
import jclient.ClientContext;
import jclient.RowAction;

final class SnapshotRowAction implements RowAction {

	@Override
	public void accept(final ClientContext row) {
		row.setSnapshotPreference(SnapshotPreference.SNAPSHOT);
	}
}
