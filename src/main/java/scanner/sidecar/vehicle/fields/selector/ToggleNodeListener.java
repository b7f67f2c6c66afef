/*
 * A mouse listener for one group node: each click collapses the group through the owning panel's
 * selection when the node is selected, and expands it otherwise.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ToggleNodeListener extends MouseAdapter {
    final ListSelectorModelItem node;
	final FieldSelectorPanel owner;

	ToggleNodeListener(FieldSelectorPanel owner, ListSelectorModelItem node) {
		this.owner = owner;
		this.node = node;
    }

	@Override
	public void mouseClicked(MouseEvent e){
		if(node.isSelected())
            FieldSelectorPanel.selectionOf(owner).collapseGroup (node);
		else
            FieldSelectorPanel.selectionOf(owner).expandGroup(node);
    }
}
