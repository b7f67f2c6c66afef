/*
 * Passes each AWT event it receives, together with the frame it was built with, to the static
 * SelectorFrame.handleEvent.
 */
package scanner.sidecar.vehicle.fields.selector;

import java.awt.AWTEvent;
import java.awt.event.AWTEventListener;

/**
 * 把全局AWT事件转给SelectorFrame处理
 */
class EventForwarder implements AWTEventListener {
	final SelectorFrame frame;

	EventForwarder(final SelectorFrame frame) {
		super();
		this.frame = frame;
	}

	@Override
	public void eventDispatched(final AWTEvent event) {
		SelectorFrame.handleEvent(this.frame, event);
	}
}
