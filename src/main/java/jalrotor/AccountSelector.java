package jalrotor;

import java.awt.event.ActionListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import feature.font.FontAdapter;
import feature.font.FontType;

import jalrotor.def.AccountSpec;

import jclient.AccountModel;
import jclient.AppContext;

/**
 * A combo box of the session's accounts, starting at the given one. Groups appear with their
 * accounts when sub-accounts are added; a restrictive filter leaves out the accounts the session
 * may only read. The session's accounts carry no fund marker, so funds are offered like the others.
 */
public class AccountSelector
{
	private final AccountSpec m_spec;
	private final boolean m_addSubAccounts;
	private final AccountSourceFilter m_filter;
	private JComboBox<AccountSpec> m_comboBox;

	public AccountSelector(AccountSpec spec, boolean addSubAccounts, boolean showFunds, AccountSourceFilter filter)
	{
		m_spec = spec;
		m_addSubAccounts = addSubAccounts;
		m_filter = filter;
	}

	/** Builds the combo box from the accounts of the session and selects the initial account. */
	public void init()
	{
		DefaultComboBoxModel<AccountSpec> model = new DefaultComboBoxModel<AccountSpec>();
		AccountModel accounts = AppContext.getInstance().getAccountModel();
		for (String id : accounts.getAccountIds())
		{
			if (!accepts(id))
				continue;
			model.addElement(new AccountSpec(id));
			if (m_addSubAccounts && accounts.isGroup(id) && accounts.getAccounts(id) != null)
			{
				for (String sub : accounts.getAccounts(id))
				{
					if (accepts(sub))
						model.addElement(new AccountSpec(sub));
				}
			}
		}
		if (m_spec != null && model.getIndexOf(m_spec) < 0)
			model.insertElementAt(m_spec, 0);
		m_comboBox = new JComboBox<AccountSpec>(model);
		if (m_spec != null)
			m_comboBox.setSelectedItem(m_spec);
		m_comboBox.setFont(FontAdapter.getFontFor(getFontType()));
	}

	/** Read-only accounts pass only a filter that is not restrictive. */
	private boolean accepts(String id)
	{
		return m_filter == null || !m_filter.isRestrictive() || !AppContext.getInstance().isRestricted(id);
	}

	/** The combo box; null until init has run. */
	public JComboBox<AccountSpec> getComboBox()
	{
		return m_comboBox;
	}

	protected FontType getFontType()
	{
		return FontType.GLOBAL;
	}

	public void applyFont(FontAdapter fontAdapter)
	{
		if (m_comboBox != null)
			m_comboBox.setFont(fontAdapter.getFont());
	}

	/** Drops the combo box's listeners and items. */
	public void destroy()
	{
		if (m_comboBox == null)
			return;
		for (ActionListener l : m_comboBox.getActionListeners())
			m_comboBox.removeActionListener(l);
		m_comboBox.removeAllItems();
	}
}
