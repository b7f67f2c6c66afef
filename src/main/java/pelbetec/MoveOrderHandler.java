/*
 * Order item handler that reprices an order by the tick count and direction stored in its move
 * action; the action's field code picks which price moves.
 */
package pelbetec;

import jclient.Quote;

import pelbetec.selection.SelectionListener;

import jutils.ErrorLog;

import trader.common.hotkey.HotkeyHandler;

class MoveOrderHandler implements OrderItemHandler {

	MoveOrderHandler(MoveAction moveAction) {
		super();
		this.action = moveAction;
	}

	@Override
	public void apply(
		HotkeyHandler handler,
		Quote order, 
		SelectionListener listener) {
		// Reprice order
		if (action.m_field == 1) {
			MoveAction.moveAuxPrice(action, order,
				action.m_up, action.m_numTicks);
		} else if (action.m_field == 0) {
			action.moveLimitPrice(
				order,
				action.m_up, action.m_numTicks);
		} else if (action.m_field == 2) {
			MoveAction.moveOffset(
				action, order,
				action.m_up, action.m_numTicks);
		} else {
			ErrorLog.log("Unexpected field:" + action.m_field);
		}

	}
	final MoveAction action;

}
