/*
 * Defines a message type, built with the given box id, the constant 3 and the financial-data
 * application mode, that refuses duplicate messages and shows its dialogs as MessageFactoryDialog.
 */
package trader.option.logic;

import feature.messages.MessageDialog;
import feature.messages.MessageType;

import java.awt.Window;

import jclient.ApplicationMode;

public class OptionTraderWindowFactory extends MessageType {

	public OptionTraderWindowFactory(int messageBoxId) {
		super(messageBoxId, 3, ApplicationMode.FINANCIAL_DATA);
		this.setAllowDuplicates(false);
	}

	@Override
	protected MessageDialog createOptionDialog(Window owner, MessageType message,
			String requestId, boolean blocking) {
		return new MessageFactoryDialog(this, owner, message, requestId, blocking);
	}

	/**
	 * The window's result is always applied first. The method reports true only for result 0, and
	 * false whenever suppressed is set.
	 */
	@Override
	public boolean openOptionWindow(Window oldWindow, String requestId, boolean checkOwnerContentPane) {
		int execMethod = showWindow(oldWindow, requestId, checkOwnerContentPane);
		applyResult(execMethod);

		boolean isEqual = false;
		if (!OptionTraderManager.suppressed) {
			isEqual = 0 == execMethod;
		}

		return isEqual;
	}
}
