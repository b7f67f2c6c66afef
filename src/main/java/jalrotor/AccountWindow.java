package jalrotor;

import belvalio.WindowConfiguration;

import jclient.ClientFrame;

/**
 * The window of an account: its balances, positions and trades. Orders sent from it are marked
 * as coming from the account window.
 */
public class AccountWindow extends ClientFrame
{
	private static final long serialVersionUID = 1L;

	public AccountWindow(String title, WindowConfiguration configuration)
	{
		super(title, configuration);
	}
}
