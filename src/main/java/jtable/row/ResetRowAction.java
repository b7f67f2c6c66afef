/*
 * Row action that resets the row it is given.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class ResetRowAction implements RowAction {

	@Override
	public void accept(final ClientContext row) {
		row.reset();
	}
}
