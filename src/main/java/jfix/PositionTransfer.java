package jfix;

import jclient.MarketDataContract;

/**
 * A transfer of a position or of cash between two strategies (models) of an account: from the
 * source strategy to the target one, a quantity of a contract at a price, or an amount of a
 * currency. Its quantity can be netted with other transfers before it is sent.
 */
public class PositionTransfer implements Transfer
{
	private final String m_accountId;
	private final String m_targetStrategy;
	private final String m_sourceStrategy;
	private final MarketDataContract m_contract;
	private final String m_currency;
	private double m_quantity;
	private final double m_price;
	private final TransferKind m_kind;
	private final int m_planId;
	private final boolean m_estimated;

	/** A position transfer of the contract. */
	public PositionTransfer(String accountId, String targetStrategy, String sourceStrategy, MarketDataContract contract, int quantity,
			double price, TransferKind kind, int planId)
	{
		m_accountId = accountId;
		m_targetStrategy = targetStrategy;
		m_sourceStrategy = sourceStrategy;
		m_contract = contract;
		m_currency = contract == null ? null : contract.getCurrency();
		m_quantity = quantity;
		m_price = price;
		m_kind = kind;
		m_planId = planId;
		m_estimated = false;
	}

	/** A cash transfer of the amount in the currency. */
	public PositionTransfer(String accountId, String targetStrategy, String sourceStrategy, String currency, double amount,
			int planId)
	{
		this(accountId, targetStrategy, sourceStrategy, currency, amount, planId, false);
	}

	/** A cash transfer; an estimated one stands for a balance that was not read from the account. */
	public PositionTransfer(String accountId, String targetStrategy, String sourceStrategy, String currency, double amount,
			int planId, boolean estimated)
	{
		m_accountId = accountId;
		m_targetStrategy = targetStrategy;
		m_sourceStrategy = sourceStrategy;
		m_contract = null;
		m_currency = currency;
		m_quantity = amount;
		m_price = 1;
		m_kind = TransferKind.CASH;
		m_planId = planId;
		m_estimated = estimated;
	}

	public String getCurrency()
	{
		return m_currency;
	}

	public double getQuantity()
	{
		return m_quantity;
	}

	public void setQuantity(double quantity)
	{
		m_quantity = quantity;
	}

	public double getPrice()
	{
		return m_price;
	}

	public String getSourceStrategy()
	{
		return m_sourceStrategy;
	}

	public String getTargetStrategy()
	{
		return m_targetStrategy;
	}

	@Override
	public String getToAccount()
	{
		return m_targetStrategy;
	}

	@Override
	public String toString()
	{
		String what = m_kind == TransferKind.POSITION ? m_quantity + " " + (m_contract == null ? "?" : m_contract.conid()) + " at " + m_price
				: m_quantity + " " + m_currency + (m_estimated ? " (estimated)" : "");
		return "PositionTransfer " + what + " from " + m_sourceStrategy + " to " + m_targetStrategy + " of " + m_accountId + " (plan "
				+ m_planId + ")";
	}
}
