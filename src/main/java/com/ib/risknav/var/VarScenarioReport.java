package com.ib.risknav.var;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.util.DontObfuscate;
import com.ib.jolt.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Result of one VaR scenario: the expected shortfall, the scenario prices and exchange rates, and
 * the subportfolios.
 */
@DontObfuscate
public class VarScenarioReport {
	private final ExpectedShortfall				expectedShortfall;
	private final Map<ContractID, ScenarioValue>	prices			= new HashMap<>();
	private final Map<Currency, ScenarioValue>	exchangeRates	= new HashMap<>();
	private final List<VarSubportfolio>			subportfolios;

	public VarScenarioReport(final ExpectedShortfall expectedShortfall, final Map<ContractID, ScenarioValue> prices, final Map<Currency, ScenarioValue> exchangeRates, final List<VarSubportfolio> subportfolios) {
		this.expectedShortfall = expectedShortfall;
		this.prices.putAll(prices);
		this.exchangeRates.putAll(exchangeRates);
		this.subportfolios = new ArrayList<>(subportfolios);
	}

	public ExpectedShortfall getExpectedShortfall() {
		return expectedShortfall;
	}

	public ScenarioValue getPrice(final ContractID conid) {
		return prices.get(conid);
	}

	public ScenarioValue getExchangeRate(final Currency currency) {
		return exchangeRates.get(currency);
	}

	public List<VarSubportfolio> getSubportfolioList() {
		return Collections.unmodifiableList(subportfolios);
	}

	/**
	 * @return the subportfolio of the contract in the currency, or null when the scenario has none
	 */
	public VarSubportfolio getSubportfolio(final Currency currency, final ContractID conid) {
		for (final VarSubportfolio subportfolio : subportfolios) {
			if (Objects.equals(currency, subportfolio.getCurrency()) && Objects.equals(conid, subportfolio.getConid()))
				return subportfolio;
		}
		return null;
	}
}
