package jalrotor;

import trader.cm.BalanceListener;

/**
 * Hears that the selected account changed or that its balances moved. Listeners take the change
 * under either name; a balance change comes as a change without an event.
 */
public interface AccountListener extends BalanceListener
{
	default void accountChanged(AccountEvent event)
	{
		onEvent(event);
	}

	default void onEvent(AccountEvent event)
	{
	}

	@Override
	default void onChange()
	{
		accountChanged(null);
	}
}
