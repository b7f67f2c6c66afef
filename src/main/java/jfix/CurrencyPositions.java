package jfix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.def.AccountSpec;

/**
 * The cash balances of several accounts, as a currency positions answer lists them.
 */
public class CurrencyPositions
{
	private final Map<AccountSpec, CurrencyBalances> m_balances = new ConcurrentHashMap<AccountSpec, CurrencyBalances>();

	public void putBalances(AccountSpec account, CurrencyBalances balances)
	{
		m_balances.put(account, balances);
	}

	/** The account's balances, or null when the answer has none for it. */
	public CurrencyBalances getBalances(AccountSpec account)
	{
		return m_balances.get(account);
	}
}
