/*
 * Row action that collapses the row it is given.
 */
package jtable.row;

import jclient.ClientContext;
import jclient.RowAction;

final class CollapseRowAction implements RowAction {

	@Override
	public void accept(final ClientContext row) {
		row.collapse();
	}
}
