/*
 * Animates the given targets and relays out with true on every step. At the end it clears the
 * current operation, refreshes visibility, relays out again and repaints.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.Container;

class ShowFade extends FadeAnimation {
	final FieldSelectorPanel panel;

	ShowFade(final FieldSelectorPanel panel, final Container container, final DoubleValue... components) {
		super(container, components);
		this.panel = panel;
	}

	@Override
	public void onComplete() {
		this.panel.relayout(true);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		FieldSelectorPanel.setOperation(this.panel, null);
		this.panel.updateVisibility();
		this.panel.relayout(true);
		this.panel.repaint();
	}
}
