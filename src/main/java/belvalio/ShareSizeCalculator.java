package belvalio;

import jclient.ContractDetails;
import jclient.Order;

import veldaren.OrderSizeProvider;

/**
 * Tells how many units of a contract an order's size stands for, for orders that trade the
 * contract through another one with its own multiplier.
 */
public class ShareSizeCalculator
{
	/**
	 * The size in units of the contract: the size scaled by the ratio of the order's multiplier to
	 * the contract's, e.g. 2 options of multiplier 100 are 200 shares. A buy counts as 0.
	 */
	public int computeSize(Order order, OrderSizeProvider size, ContractDetails contract)
	{
		if(!size.isSell())
			return 0;
		double ratio = order.getContractDetails().getMultiplier() / contract.getMultiplier();
		return (int)Math.round(size.getSize() * ratio);
	}

	/**
	 * The size in units of the contract that keeps the order's value at the given price of one
	 * unit, e.g. 2 at limit 5.0 are 20 at 0.5; without a usable price, as computeSize.
	 */
	public int computeSizeAtPrice(Order order, OrderSizeProvider size, ContractDetails contract, double price)
	{
		if(!size.isSell())
			return 0;
		if(!(price > 0) || Double.isInfinite(price))
			return computeSize(order, size, contract);
		return (int)Math.round(size.getSize() * order.getLimitPrice() / price);
	}
}
