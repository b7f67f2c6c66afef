/*
 * Builds a context's close and configuration actions from its hotkey manager and keeps them in a
 * map keyed by their action classes.
 */
package veldaren.wintab;

import java.util.HashMap;
import java.util.Map;

import pelbetec.HotkeyMgr;

import trader.action.TabAction;

public class WintabActionRegistry {

	/**
	 * Returns the action registered for the class, or null for any class other than the two
	 * registered in the constructor.
	 */
	public Object getAction(Class<?> cl){

		return actions.get(cl);
	}

	public WintabActionRegistry(WindowTabContext pcontext ){
		// The owner must be set first, because getHotkeys and getOwner read it while the actions
		// are created.
		owner = pcontext;
		closeAction = WintabCloseAction.create(getHotkeys(), getOwner());
		configAction = WintabConfigAction.create(getHotkeys(), getOwner());

		actions.put( WintabCloseAction.class, closeAction);
		actions.put( WintabConfigAction.class, configAction);
	}

	/**
	 * @return the configAction
	 */
	public TabAction getConfigAction() {
		return configAction;
	}
	
	/**
	 * @return the closeAction
	 */
	public TabAction getCloseAction() {
		return closeAction;
	}

	private WindowTabContext getOwner() {
		return owner;
	}

	private HotkeyMgr getHotkeys() {
		return owner.getHotkeyManager();
	}
	
	private final WindowTabContext owner;

	private final Map<Class<?>,TabAction> actions = new HashMap<>();
	private final TabAction closeAction;
	private final TabAction configAction;
}
