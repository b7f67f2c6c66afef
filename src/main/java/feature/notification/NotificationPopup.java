package feature.notification;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A pop-up notification with its close and settings buttons. A click on the pop-up that is not on
 * one of the buttons opens what the notification is about.
 */
public class NotificationPopup extends JPanel {
	private final JButton closeButton = createButton();
	private final JButton settingsButton = createButton();

	private static JButton createButton() {
		JButton button = new JButton();
		button.setHideActionText(true);
		button.setBorderPainted(false);
		button.setContentAreaFilled(false);
		return button;
	}

	public JButton getCloseButton() {
		return closeButton;
	}

	public JButton getSettingsButton() {
		return settingsButton;
	}
}
