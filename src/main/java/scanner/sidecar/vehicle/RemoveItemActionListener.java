/*
 * On action, removes the owner panel's item from the selector items of that panel's owner, then
 * fires an ITEM_REMOVE change event for the same item.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelChangeEvent;
import scanner.sidecar.vehicle.fields.selector.SelectorChangeEvent;

class RemoveItemActionListener implements ActionListener {
    final FontSelectorPanel owner;

    RemoveItemActionListener(FontSelectorPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        FontSelectorPanel.getOwner(owner).getSelector().getItems().remove(owner.getItem());

        // The event is fired only after the removal, so listeners that read the item list no
        // longer find the item.
        SelectorChangeEvent event = new SelectorChangeEvent(owner.getItem(), ListSelectorModelChangeEvent.Type.ITEM_REMOVE);
        FontSelectorPanel.getOwner(owner).fireChange(event);
    }
}
