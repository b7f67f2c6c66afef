package jalrotor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jalrotor.def.AccountSpec;

/**
 * The accounts that a selector offers and the one that is selected; listeners hear of each change
 * of the selection.
 */
public class AccountListModel
{
	private final List<AccountSpec> m_accounts;
	private final List<ChangeListener> m_listeners = new CopyOnWriteArrayList<ChangeListener>();
	private AccountSpec m_selected;

	public AccountListModel(List<AccountSpec> accounts)
	{
		m_accounts = new ArrayList<AccountSpec>(accounts);
		m_selected = m_accounts.isEmpty() ? null : m_accounts.get(0);
	}

	public List<AccountSpec> getAccounts()
	{
		return Collections.unmodifiableList(m_accounts);
	}

	public AccountSpec getSelected()
	{
		return m_selected;
	}

	/** Selects the account and tells the listeners when the selection changed. */
	public void setSelected(AccountSpec account)
	{
		if (account == null ? m_selected == null : account.equals(m_selected))
			return;
		m_selected = account;
		ChangeEvent event = new ChangeEvent(this);
		for (ChangeListener listener : m_listeners)
		{
			listener.stateChanged(event);
		}
	}

	public void addChangeListener(ChangeListener listener)
	{
		m_listeners.add(listener);
	}
}
