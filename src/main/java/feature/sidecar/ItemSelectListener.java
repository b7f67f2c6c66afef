/*
 * Action listener bound to one item. On any action it asks its list panel to select that item,
 * which updates the model's supplier and refreshes the window.
 */
package feature.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ItemSelectListener implements ActionListener {
	final SideCarItem item;
	final ItemListPanel owner;

	ItemSelectListener(ItemListPanel panel, SideCarItem item) {
		this.owner = panel;
		this.item = item;
	}

	@Override
	public void actionPerformed(ActionEvent click) {
		this.owner.select(this.item);
	}
}
