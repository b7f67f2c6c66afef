/*
 * Holds one leg's contract, quantity, side and price, with static accessors for code in the
 * package.
 */
package feature.partitions;

import jclient.MarketDataContract;

import jfix.OrderSide;

public class PartitionLeg {
	private MarketDataContract account;
	private int quantity;
	private OrderSide side;
	private double price;

	/**
	 * Price times quantity, negated for the side that has code '2'; for example, price 10 and
	 * quantity 3 give 30, or -30 for that side.
	 */
	public double signedAmount()
	{
		double calculatedAmount = price * quantity;
		// The side is compared by identity with the value that fromCode returns.
		if (side == OrderSide.fromCode('2'))
			calculatedAmount *= -1.0;
		return calculatedAmount;
	}
	
	public PartitionLeg(MarketDataContract account, int quantity, OrderSide side, double price)
	{
		this.account = account;
		this.quantity = quantity;
		this.side = side;
		this.price = price;
	}

	static OrderSide getSide(PartitionLeg leg) { return leg.side; }
	static MarketDataContract getAccount(PartitionLeg leg) { return leg.account; }
	static int getQuantity(PartitionLeg leg) { return leg.quantity; }
	static double getPrice(PartitionLeg leg) { return leg.price; }
}
