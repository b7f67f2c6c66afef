package jfix;

import java.util.ArrayList;

import jalrotor.AccountBalance;

/**
 * The cash balances of an account, one per currency; the total in the base currency has the
 * currency "BASE".
 */
public class BalanceList extends ArrayList<AccountBalance>
{
	private static final long serialVersionUID = 1L;
}
