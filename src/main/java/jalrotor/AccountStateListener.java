package jalrotor;

import trader.cm.BalanceListener;

/**
 * Hears that the state of the accounts changed, such as an account becoming restricted; a
 * balance change counts as a state change.
 */
public interface AccountStateListener extends BalanceListener
{
}
