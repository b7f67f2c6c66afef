package jfix;

import jclient.AppContext;
import jclient.Contract;
import jclient.MarketDataContract;

/**
 * A transfer into or out of a model of an account that may also move the model's ideal (global)
 * positions; the quantity of a position transfer may be fractional.
 */
public class ModelOrder extends TransferOrder
{
	private final boolean m_idealModel;

	/** A cash transfer of the amount in the currency. */
	public ModelOrder(String account, String toAccount, String fromAccount, String currency, double amount, int planId)
	{
		this(account, toAccount, fromAccount, currency, amount, planId, false);
	}

	/** A cash transfer; idealModel tells that it moves the ideal model's cash too. */
	public ModelOrder(String account, String toAccount, String fromAccount, String currency, double amount, int planId,
			boolean idealModel)
	{
		super(account, toAccount, fromAccount, currency, amount, planId);
		m_idealModel = idealModel;
	}

	/** A position transfer of the quantity at the price; idealModel tells that it moves the ideal model too. */
	public ModelOrder(String account, String toAccount, String fromAccount, Contract contract, double quantity,
			double price, OrderSide side, int planId, boolean idealModel)
	{
		super(account, toAccount, fromAccount, toMarketDataContract(contract), 0, price, side, planId);
		setQuantity(quantity);
		m_idealModel = idealModel;
	}

	private static MarketDataContract toMarketDataContract(Contract contract)
	{
		return contract instanceof MarketDataContract ? (MarketDataContract) contract
				: AppContext.getInstance().getContracts().get(contract.getConid());
	}

	@Override
	public String toString()
	{
		return super.toString() + (m_idealModel ? " ideal model" : "");
	}
}
