package jalrotor;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * A panel that shows an account selector's combo box.
 */
public class AccountSelectorPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	private final AccountSelector m_selector;

	public AccountSelectorPanel(AccountSelector selector)
	{
		super(new BorderLayout());
		setOpaque(false);
		m_selector = selector;
		m_selector.init();
		add(m_selector.getComboBox(), BorderLayout.CENTER);
	}

	protected AccountSelector getSelector()
	{
		return m_selector;
	}

	/** Releases the selector; the panel is empty afterwards. */
	public void destroy()
	{
		m_selector.destroy();
		removeAll();
	}
}
