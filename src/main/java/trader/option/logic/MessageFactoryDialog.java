package trader.option.logic;

import java.awt.Window;

import feature.messages.MessageDialog;
import feature.messages.MessageType;

/**
 * The dialog that a message of the option trader opens, made by the message's own factory.
 */
class MessageFactoryDialog extends MessageDialog {

	MessageFactoryDialog(OptionTraderWindowFactory factory, Window owner, MessageType type, String message,
			boolean extended) {
		super(owner, type, message, extended);
	}
}
