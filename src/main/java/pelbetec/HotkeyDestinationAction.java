package pelbetec;

import jclient.MarketDataContract;
import jclient.HotkeyDestination;
import jclient.Quote;

import pelbetec.selection.HotkeySelection;

import trader.common.hotkey.HotkeyHandler;

/**
 * Both entry points pass the same destination with false. target stays null until injectTarget
 * sets it.
 */
class HotkeyDestinationAction implements OrderItemHandler, ContractOperation {
	private HotkeyDestination target;

	private HotkeyDestinationAction() {
	}

	private void setTarget(HotkeyDestination value) {
		this.target = value;
	}

	@Override
	public void execute(HotkeyHandler st, Quote quote, HotkeySelection selection) {
		st.handle(quote.getContract(), false, target);
	}

	@Override
	public void apply(HotkeyHandler st, MarketDataContract contract, HotkeySelection selection) {
		st.handle(contract, false, target);
	}

	HotkeyDestinationAction(HotkeyTargetFactory factory) {
		this();
	}

	static void injectTarget(HotkeyDestinationAction instance, HotkeyDestination value) {
		instance.setTarget(value);
	}
}
