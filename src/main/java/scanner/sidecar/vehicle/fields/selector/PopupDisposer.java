/*
 * A component listener that disposes the given SelectorFrame as soon as the component it watches
 * is resized, moved or hidden; showing the component does not affect it.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PopupDisposer extends ComponentAdapter {
	final SelectorFrame popup;

	PopupDisposer(SelectorFrame popup) {
		this.popup = popup;
	}

	@Override
	public void componentResized(ComponentEvent e) {
		popup.dispose();
	}

	@Override
	public void componentMoved(ComponentEvent e) {
		popup.dispose();
	}

	@Override
	public void componentHidden(ComponentEvent e) {
		popup.dispose();
	}
}
