/*
 * Animates the targets of one item and relays out the panel on every step, then hands that item to
 * finishOperation once the animation ends.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Container;

class ItemFade extends FadeAnimation {
	final ListSelectorModelItem item;
	final FieldSelectorPanel panel;

	ItemFade(final FieldSelectorPanel panel, final Container container, final DoubleValue[] array, final ListSelectorModelItem item) {
		super(container, array);
		this.panel = panel;
		this.item = item;
	}

	@Override
	public void onComplete() {
		this.panel.relayout(false);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		this.panel.finishOperation(this.item);
	}
}
