package jalrotor.position;

import jclient.Contract2;

/**
 * An account's position in one contract, as the positions of the account list it.
 */
public class AccountPosition extends PositionEntry
{
	public AccountPosition(Contract2 contract, double quantity)
	{
		super(contract, quantity);
	}
}
