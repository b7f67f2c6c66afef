/*
 * Builds a message for one contract at a given price and quantity. Each instance takes a number
 * from a class-wide counter, and writeFields appends fixed and per-instance tag/value pairs in a
 * set order. A reject of this message is described by the order-request label.
 */
package jfix;

import jclient.readonly.RejectDescProvider;

import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

public class ContractMessage extends FixPositionMessageBase implements RejectDescProvider {
	private static int nextSequence=1;
	private final int sequence;
	private final jclient.MarketDataContract contract;
	private final double price;
	private final int quantity;
	
	public ContractMessage(jclient.MarketDataContract contract, double price, int qty) {
		this.contract = contract;
		this.price = price;
		quantity = qty;
		// Locking on the class object keeps two threads constructing at once from taking the same
		// number; the first instance gets 1 and the counter moves to 2.
		synchronized(getClass()) { sequence=nextSequence++; }
	}

	@Override
	public void writeFields(StringBuffer sb) {
		appendField(sb, 6040, 99);
		appendField(sb, 6556, sequence);
		appendField(sb, 6008, contract.getId());
		appendField(sb, 100, "NYSENASDQ");
		appendField(sb, 44, jutils.ErrorLog.formatNumber(price));
		appendField(sb, 38, quantity);
	}
	
	@Override
	public ActionTag getRejectDesc() {
		return TimeTagLabels.ORDER_REQUEST;
	}
}
