package obtator.jutils.inputmethod;

import javax.swing.plaf.basic.BasicOptionPaneUI;

/**
 * The option pane look of the client's input dialogs. checkWritableMessages asks that message
 * text be checked for whether it can be edited; alwaysModal keeps the dialog modal.
 */
public class DefaultPaneUI extends BasicOptionPaneUI
{
	private final boolean checkWritableMessages;
	private final boolean alwaysModal;

	public DefaultPaneUI(boolean checkWritableMessages, boolean alwaysModal)
	{
		this.checkWritableMessages = checkWritableMessages;
		this.alwaysModal = alwaysModal;
	}
}
