package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

/**
 * Gives each row it is given its default snapshot preference.
 */
final class SnapshotDefaultAction implements RowAction {

    @Override
    public void apply(final ClientContext row) {
        row.clearSnapshotPreference();
    }
}
