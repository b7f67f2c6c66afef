package elrelin;

import optionmodel.Expiry;

/**
 * A derivative with an expiry and, for options, a strike.
 */
public interface StrikedItem
{
	Expiry getExpiry();

	double getStrike();
}
