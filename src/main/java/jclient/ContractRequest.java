package jclient;

import jutils.async.Task;

class ContractRequest implements Task {
	final String symbol;
	final SymbolSearch f;
	
	ContractRequest(SymbolSearch f, String symbol) {
		this.f = f;
		this.symbol = symbol;
	}
	@Override
	public void execute() {
		// Sends a "Contract" request for the symbol. The reply goes to a ContractCallback that
		// holds this request.
		SymbolSearch.serviceOf(f).requests().send(f.getOwner(), symbol, "Contract", new ContractCallback(this));
	}
}
