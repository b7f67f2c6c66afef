/*
 * Runs the fade for items being hidden and relays out the panel with false on every step. When it
 * ends it clears the current operation, resets the selection, takes the removed panels out of the
 * content and passes newItems to the lookup.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Container;
import java.util.List;

class HideFade extends FadeAnimation {
	final ItemPanel[] removed;
	final List newItems;
	final FieldSelectorPanel panel;

	HideFade(final FieldSelectorPanel panel, final Container container, final DoubleValue[] array, final ItemPanel[] removed, final List newItems) {
		super(container, array);
		this.panel = panel;
		this.removed = removed;
		this.newItems = newItems;
	}

	@Override
	public void onComplete() {
		this.panel.relayout(false);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		FieldSelectorPanel.setOperation(this.panel, null);
		FieldSelectorPanel.selectionOf(this.panel).reset();
		// Removal waits until the animation has finished, so the panels stay in place while their
		// heights change.
		for (final ItemPanel itemPanel : this.removed) {
			FieldSelectorPanel.contentOf(this.panel).remove(itemPanel);
		}
		FieldSelectorPanel.lookupOf(this.panel).update(this.newItems);
		this.panel.updateVisibility();
		this.panel.relayout(false);
		this.panel.repaint();
	}
}
