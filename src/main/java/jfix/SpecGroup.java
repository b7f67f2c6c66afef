package jfix;

import java.util.Map;

import jmarketrules.PriceRule;

import jutils.QueryResponse;

/**
 * An option parameters answer: the key of the request it answers, its entries (one per exchange
 * group) and the market rules they name, by rule id.
 */
public interface SpecGroup extends SpecRef, QueryResponse, ContractDefinition
{
	String getKey();

	ContractEntry[] getEntries();

	Map<String, PriceRule> getMarketRules();
}
