package jalrotor.position;

import jclient.MarketDataContract;

/**
 * An account's position in one contract, as the positions of the account list it.
 */
public class AccountPosition extends PositionEntry
{
	public AccountPosition(MarketDataContract contract, double quantity)
	{
		super(contract, quantity);
	}
}
