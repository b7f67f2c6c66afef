/*
 * Receives a resolved combo definition for one order and builds a contract from it through the
 * current Environment's factory. It attaches the contract to the order, stores the order with the
 * owner, and only then tells the owner that the contract is resolved.
 */
package jalrotor.trades;

import jclient.MarketDataContract;

import jalrorio.ComboLegsDefinition;
import jalrorio.ResultListener;

import talrenex.Order;

import elrelin.SecDef;

class ResultHandler implements ResultListener {

	final Order trade;
	final ComboTransferManager owner;
	
	ResultHandler(ComboTransferManager owner, Order trade) {
		this.owner = owner;
		this.trade = trade;
	}
	
	@Override
	public void onResult(SecDef bag, ComboLegsDefinition alternative) {
		MarketDataContract contract = Environment.current().getContractFactory().create(
		                                  bag, alternative);
		trade.setContract(contract);
		owner.store(trade);
		ComboTransferManager.onContractResolved(owner, trade);
	}
}
