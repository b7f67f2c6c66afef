package jfix;

import jclient.MarketDataContract;

/**
 * A transfer between two models of an account: a position in a contract, bought or sold at a
 * price limit, or an amount of cash in a currency. The plan it belongs to is given by its id.
 */
public class TransferOrder implements Transfer
{
	private final String m_account;
	private final String m_fromAccount;
	private final String m_toAccount;
	private final MarketDataContract m_contract;
	private final String m_currency;
	private double m_quantity;
	private final double m_priceLimit;
	private final OrderSide m_side;
	private final int m_planId;

	/** A position transfer into toAccount out of fromAccount. */
	public TransferOrder(String account, String toAccount, String fromAccount, MarketDataContract contract, int quantity,
			double priceLimit, OrderSide side, int planId)
	{
		m_account = account;
		m_fromAccount = fromAccount;
		m_toAccount = toAccount;
		m_contract = contract;
		m_currency = null;
		m_quantity = quantity;
		m_priceLimit = priceLimit;
		m_side = side;
		m_planId = planId;
	}

	/** A cash transfer of the amount in the currency into toAccount out of fromAccount. */
	public TransferOrder(String account, String toAccount, String fromAccount, String currency, double amount,
			int planId)
	{
		m_account = account;
		m_fromAccount = fromAccount;
		m_toAccount = toAccount;
		m_contract = null;
		m_currency = currency;
		m_quantity = amount;
		m_priceLimit = 0;
		m_side = OrderSide.NONE;
		m_planId = planId;
	}

	public void setQuantity(double quantity)
	{
		m_quantity = quantity;
	}

	public String getAccount()
	{
		return m_account;
	}

	public int getPlanId()
	{
		return m_planId;
	}

	@Override
	public String getToAccount()
	{
		return m_toAccount;
	}

	@Override
	public String toString()
	{
		String what = m_contract != null ? m_side + " " + m_quantity + " " + m_contract.conid() + " at " + m_priceLimit
				: m_quantity + " " + m_currency;
		return "Transfer " + what + " from " + m_fromAccount + " to " + m_toAccount + " of " + m_account + " (plan "
				+ m_planId + ")";
	}
}
