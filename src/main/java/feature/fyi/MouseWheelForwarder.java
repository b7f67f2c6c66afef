/*
 * Re-dispatches each wheel event it receives to the given SubscriptionPanel, so wheel scrolling
 * over an inner component reaches that panel.
 */
package feature.fyi;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class MouseWheelForwarder implements MouseWheelListener {

	final FyiSettingsView owner;
	final SubscriptionPanel panel;
	
	MouseWheelForwarder(SubscriptionPanel panel, FyiSettingsView owner) {
		this.panel = panel;
		this.owner = owner;
	}
	
	@Override
	public void mouseWheelMoved(MouseWheelEvent e) {
		panel.dispatchEvent(e);
	}
}
