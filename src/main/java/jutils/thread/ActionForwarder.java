/*
 * Adapts an ActionTarget to AWT's ActionListener. Every action event, whatever it contains, calls
 * ActionTarget.handleAction on the stored target.
 */
package jutils.thread;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder implements ActionListener {
	final ActionTarget target;

	ActionForwarder(ActionTarget target) {
		this.target = target;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ActionTarget.handleAction(target);
	}
}
