/*
 * Item selection listener that removes whichever item is selected from the given
 * SelectorTreeModel.
 */
package scanner.sidecar.vehicle;

import scanner.sidecar.vehicle.fields.selector.ListSelectorModelItem;
import scanner.sidecar.vehicle.fields.selector.ItemSelectionListener;
import scanner.sidecar.vehicle.fields.selector.SelectorTreeModel;

/**
 * Listener forwarding selector interactions.
 */
class SelectorForwarder implements ItemSelectionListener {
    final ColumnFilterPanel owner;
    /**
     * Items are removed from this model, the one passed in, not from any model taken from the
     * owner.
     */
    final SelectorTreeModel selector;

    SelectorForwarder(ColumnFilterPanel owner, SelectorTreeModel selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
		public void onSelect(final ListSelectorModelItem item) {
		selector.removeItem(item);
	}
}
