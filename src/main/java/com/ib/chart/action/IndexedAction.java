package com.ib.chart.action;

import trader.action.ActionHandler;

/**
 * An action that stands at a fixed position among the choices of a menu.
 */
public abstract class IndexedAction extends ActionHandler {
	private final int index;

	protected IndexedAction(String text, int index) {
		super(text);
		this.index = index;
	}

	/** The position of the action among its menu's items. */
	public int getIndex() {
		return index;
	}
}
