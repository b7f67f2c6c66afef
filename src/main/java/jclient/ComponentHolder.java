/*
 * Pairs an action panel's client action with the component that shows it. The constructor is
 * private and starts with a new ComponentWrapper and a null action. The static accessors read the
 * private fields, and the static setters replace them and return the value set, so a call can be
 * used inside an expression.
 */
package jclient;

import jclient.action.ClientAction;
import veldaren.ActionComponent;
import veldaren.ComponentWrapper;

/** holds an action and its component */
class ComponentHolder {
	final ActionPanel f;
	
	private ComponentHolder( ActionPanel f) {
		this.f = f;
		component = new ComponentWrapper();
	}
	
	private ClientAction action;
	private ActionComponent component;

	private ClientAction getAction() {
		return action;
	}
	private ActionComponent getComponent() {
		return component;
	}
	/** static methods for accessing private members */
	static ActionComponent componentOf( ComponentHolder wrapper) { return wrapper.getComponent(); }
	static ClientAction actionOf( ComponentHolder wrapper) { return wrapper.getAction(); }

	/**
	 * Returns the action just stored, so a caller can assign and use it in one step.
	 */
	static ClientAction setAction(ComponentHolder ch, ClientAction a) {
		ch.action = a;
		return a;
	}

	static ActionComponent setComponent(ComponentHolder ch, ActionComponent c) {
		ch.component = c;
		return c;
	}
}
