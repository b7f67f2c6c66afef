package elrelin;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

import jclient.EventProcessor;

/**
 * Takes the issues of the issuer selected in an issuer selection dialog: keeps the answer for the
 * issuer and shows its issues. Once the dialog is closed, answers are no longer shown.
 */
class IssueResponseHandler implements EventProcessor
{
	private final IssuerSelectionDialog m_dialog;
	private final EventProcessor m_next;

	/** @param next hears each answer after the dialog; none when null */
	IssueResponseHandler(IssuerSelectionDialog dialog, EventProcessor next)
	{
		m_dialog = dialog;
		m_next = next;
		dialog.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosed(WindowEvent e)
			{
				IssuerSelectionDialog.setListening(m_dialog, false);
			}
		});
	}

	@Override
	public void process(ProcessEvent event)
	{
		if (IssuerSelectionDialog.isListening(m_dialog))
		{
			String issuerId = IssuerSelectionDialog.getSelectedName(m_dialog);
			if (issuerId != null)
				IssuerSelectionDialog.getCache(m_dialog).put(issuerId, event);
			SwingUtilities.invokeLater(() -> m_dialog.refreshIssues(event.getSecDefs()));
		}
		if (m_next != null)
			m_next.process(event);
	}
}
