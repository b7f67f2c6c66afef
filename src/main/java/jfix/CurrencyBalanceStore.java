package jfix;

import java.util.LinkedHashMap;
import java.util.Set;

import jalrotor.def.AccountSpec;

/**
 * The cash balances by currency of the accounts whose data arrived, in the order they arrived.
 */
public class CurrencyBalanceStore extends LinkedHashMap<AccountSpec, CurrencyBalances>
{
	private static final long serialVersionUID = 1L;

	public Set<AccountSpec> getAccounts()
	{
		return keySet();
	}
}
