package trader.order.newfa;

import feature.clearing.ClearingOrder;

import jclient.MarketDataContract;

import jfix.FixOrderState;

/**
 * An order whose allocation to accounts is edited: its side, contract, account and state.
 */
public interface OrderSource {
	char getSide();

	MarketDataContract getContract();

	ClearingOrder getOrder();

	boolean isActive();

	boolean isEditable();

	boolean isReadOnly();

	String getAccount();

	FixOrderState getFixState();
}
