/*
 * Replacement animation that, once the swap completes, removes the panel's current component from
 * the panel's container and sets previousParent as its component.
 */
package feature.notification;

import java.awt.Component;

import javax.swing.JComponent;

class RestoreComponentAnimation extends ReplaceComponentAnimation {

	final JComponent previousParent;
	final NotificationPanel panel;

	RestoreComponentAnimation(NotificationPanel p, JComponent parent, Component _previousContent, Component _newContent, JComponent _previousParent) {
		super(parent, _previousContent, _newContent);
		this.panel = p;
		this.previousParent = _previousParent;
	}

	@Override
	protected void onFinish() {
		// The base finish runs first, so the swap is committed before the panel is rewired.
		super.onFinish();
		NotificationPanel.getContainer(panel).remove(NotificationPanel.getPanelComponent(panel));
		NotificationPanel.setPanelComponent(panel, previousParent);
	}
}
