/*
 * A row listener whose three callbacks ignore their arguments and do nothing; it is shared as
 * RowListener.EMPTY_LISTENER.
 */
package jtable.layout;

import jclient.RowItem;

import jcolumn.Layout;

final class NullRowListener implements RowListener {

    @Override
    public void onRowRemoved(RowItem row) {

    }

    @Override
    public void onRowAdded(RowItem row) {

    }

    @Override
    public void onLayoutChanged(Layout rowColumns, LayoutTable rowTable) {

    }

}
