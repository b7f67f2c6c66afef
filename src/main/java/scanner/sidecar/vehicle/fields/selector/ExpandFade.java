package scanner.sidecar.vehicle.fields.selector;

import java.awt.Container;

/**
 * Grows the rows of an expanded group. The run goes in reverse over inverted rows, so their
 * height rises from nothing to full; when it ends or is stopped the rows read plainly again at
 * full height.
 */
class ExpandFade extends FadeAnimation {
	final ItemPanel[] items;
	final ListSelectorModelItem item;
	final FieldSelectorPanel panel;

	ExpandFade(final FieldSelectorPanel panel, final Container container, final ItemPanel[] items, final ListSelectorModelItem item) {
		super(container, items);
		this.panel = panel;
		this.items = items;
		this.item = item;
	}

	@Override
	public void onStart() {
		for (final ItemPanel itemPanel : this.items) {
			itemPanel.setInverted(true);
		}
		super.onStart();
	}

	@Override
	public void onComplete() {
		this.panel.relayout(false);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		showPlain();
		this.panel.finishOperation(this.item);
	}

	@Override
	public void stop() {
		super.stop();
		showPlain();
	}

	private void showPlain() {
		for (final ItemPanel itemPanel : this.items) {
			itemPanel.setInverted(false);
			itemPanel.setValue(1);
		}
	}
}
