/*
 * Holds an ActionEvent and its EventDispatcher so that run can later pass both to
 * EventDispatcher.dispatch.
 */
package jutils;

import java.awt.event.ActionEvent;

class ActionEventRunner implements Runnable {
	final ActionEvent event;

	ActionEventRunner(EventDispatcher eventDispatcher, ActionEvent actionEvent) {
		owner = eventDispatcher;
		event = actionEvent;
	}

	public void run() {
		EventDispatcher.dispatch(owner, event);
	}

	final EventDispatcher owner;
}
