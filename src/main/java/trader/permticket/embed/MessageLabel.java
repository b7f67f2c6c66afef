package trader.permticket.embed;

import javax.swing.JLabel;

/**
 * A label of a ticket that shows a message about the contract, such as whether it can be sold
 * short; its name is the key of the message.
 */
public class MessageLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	public MessageLabel(String key) {
		setName(key);
		setVisible(false);
	}

	/** Drops what the label shows once its ticket is closed. */
	public static void dispose(MessageLabel label) {
		label.setIcon(null);
		label.setText(null);
		label.setToolTipText(null);
	}
}
