package jalrotor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

import feature.font.FontAdapter;
import feature.font.FontType;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

/**
 * An account selector panel in the font of its window. When it records the selection, the
 * account the user picks becomes the session's current account. A restorable panel, whose choice
 * is saved, offers only the accounts the session may trade; the others offer read-only accounts too.
 */
public abstract class AccountBase extends AccountSelectorPanel
{
	private static final long serialVersionUID = 1L;

	protected AccountBase(AccountSpec spec, boolean recordSelection, boolean restorable)
	{
		super(new AccountSelector(spec, true, false, restorable ? new AccountSourceFilter()
		{
		} : null));
		final JComboBox<AccountSpec> combo = getSelector().getComboBox();
		combo.setFont(FontAdapter.getFontFor(fontType()));
		if (recordSelection)
		{
			combo.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					Object selected = combo.getSelectedItem();
					if (selected instanceof AccountSpec && AppContext.isInitialized())
						AppContext.getInstance().getAccountManager().setCurrentAccount(((AccountSpec) selected).getAccountId());
				}
			});
		}
	}

	/** The font type of the window that holds the panel. */
	protected abstract FontType fontType();
}
