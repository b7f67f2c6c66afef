/*
 * Row action that expands the row it is given.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class ExpandRowAction implements RowAction {

	@Override
	public void accept(final ClientContext row) {
		row.expand();
	}
}
