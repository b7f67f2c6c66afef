package jalrotor;

import javax.swing.JButton;

import feature.ssoserver.SsoAction;

/**
 * Buttons that the account pages and popups share.
 */
public final class AccountButtons
{
	private AccountButtons()
	{
	}

	/** A button that opens the account application in the portal, so that the user can finish it. */
	public static JButton createFinishApplicationButton()
	{
		JButton button = new JButton("Finish Application");
		button.addActionListener(e -> SsoAction.of("ACCOUNT_APPLICATION").perform());
		return button;
	}
}
