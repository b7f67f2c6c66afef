package jutils;

import javax.swing.Icon;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * The look and feel's icon for the message type of an option pane.
 */
public final class OptionPaneIcons {

	private OptionPaneIcons() {
	}

	public static Icon iconFor(JOptionPane pane) {
		if (pane.getIcon() != null) {
			return pane.getIcon();
		}
		switch (pane.getMessageType()) {
		case JOptionPane.ERROR_MESSAGE:
			return UIManager.getIcon("OptionPane.errorIcon");
		case JOptionPane.WARNING_MESSAGE:
			return UIManager.getIcon("OptionPane.warningIcon");
		case JOptionPane.QUESTION_MESSAGE:
			return UIManager.getIcon("OptionPane.questionIcon");
		case JOptionPane.INFORMATION_MESSAGE:
			return UIManager.getIcon("OptionPane.informationIcon");
		default:
			return null;
		}
	}
}
