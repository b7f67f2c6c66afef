package jalrotor;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jalrotor.def.AccountSpec;

/**
 * A line that names the account a page trades for; with the model shown when the account spec
 * has one.
 */
public class AccountInfoPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	private final JLabel m_label = new JLabel();
	private AccountSpec m_account;

	public AccountInfoPanel(AccountSpec account, boolean showModel)
	{
		super(new FlowLayout(FlowLayout.LEFT, 4, 2));
		m_account = account;
		add(m_label);
		m_label.setText(account == null ? "" : "Account: " + account.getAccountId()
				+ (showModel && account.getModel() != null ? " / " + account.getModel() : ""));
	}

	public AccountSpec getAccount()
	{
		return m_account;
	}

	/** Lets go of the account; the line is empty afterwards. */
	public void destroy()
	{
		m_account = null;
		m_label.setText("");
		removeAll();
	}
}
