package jalrotor;

import jfix.AccountUpdate;

/**
 * Hears each update of a portfolio of an account.
 */
public interface PortfolioListener extends PositionListener
{
	void onUpdate(AccountUpdate update, PortfolioType type);
}
