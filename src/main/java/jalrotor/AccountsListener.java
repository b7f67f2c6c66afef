package jalrotor;

import java.util.List;

/**
 * Hears which account values changed, and the status messages the server sends about them.
 */
public interface AccountsListener
{
	void onAccountsChanged(List<String> changedProps);

	void onMessage(String statusMessage);
}
