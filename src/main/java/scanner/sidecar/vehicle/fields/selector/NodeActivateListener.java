/*
 * A mouse listener for one tree node: every click passes the owning panel and that node to
 * FieldSelectorPanel.notifyItem.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NodeActivateListener extends MouseAdapter
{
	final ListSelectorModelItem node;
	final FieldSelectorPanel owner;

	NodeActivateListener(FieldSelectorPanel owner,ListSelectorModelItem node)
	{
		this.owner = owner;
		this.node = node;
	}

	@Override
	public void mouseClicked(MouseEvent e)
	{
		FieldSelectorPanel.notifyItem(owner,node);
	}
}
