package com.ib.risknav.var;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;

/**
 * Value of one part of the portfolio, a contract in a currency, before and in one VaR scenario.
 */
@DontObfuscate
public class VarSubportfolio {
	private final Currency		currency;
	private final ContractID	conid;
	private final ScenarioValue	value;

	public VarSubportfolio(final Currency currency, final ContractID conid, final ScenarioValue value) {
		this.currency = currency;
		this.conid = conid;
		this.value = value;
	}

	public Currency getCurrency() {
		return currency;
	}

	public ContractID getConid() {
		return conid;
	}

	public double getChangeAbs() {
		return value.getChangeAbs();
	}
}
