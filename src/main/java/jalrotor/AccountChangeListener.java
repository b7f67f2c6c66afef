package jalrotor;

/**
 * Hears that the selected account changed.
 */
public interface AccountChangeListener
{
	void onAccountChanged(AccountChangeEvent event);
}
