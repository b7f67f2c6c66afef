package elrelin;

import java.util.List;

import javax.swing.JOptionPane;

import ji18n.Language;

/**
 * Lets the user pick an issuer from all issuers of the dialog; the one picked is selected in the
 * dialog as if chosen there.
 */
class IssuerPickerTask implements Runnable
{
	private final ContractSelectionDialog m_dialog;

	IssuerPickerTask(ContractSelectionDialog dialog)
	{
		m_dialog = dialog;
	}

	@Override
	public void run()
	{
		List<String> names = ((IssuerTable)m_dialog.getTable()).getIssuerNames();
		if (names.isEmpty())
			return;
		Object name = JOptionPane.showInputDialog(m_dialog, Language.get("Issuer"), Language.get("Choose_Issuer"),
				JOptionPane.QUESTION_MESSAGE, null, names.toArray(), names.get(0));
		if (name != null)
			m_dialog.onEvent(new TableEvent(EventTypes.ISSUER_SELECTED, name));
	}
}
