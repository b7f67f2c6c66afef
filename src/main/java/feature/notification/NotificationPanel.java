package feature.notification;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import trader.common.ActionKeys;

/**
 * A trade or order notification: its message, and the buttons that dismiss it and open the
 * notification settings.
 */
class NotificationPanel extends NotificationPopup {
	private final NotificationQueue manager;
	private JComponent panelComponent;

	NotificationPanel(NotificationQueue _manager, String _text) {
		manager = _manager;
		DismissPanelAction close = new DismissPanelAction(this, null, _manager);
		close.putValue(Action.SMALL_ICON, ActionKeys.CLOSE_ICON.getIcon());
		getCloseButton().setAction(close);
		OpenSettingsAction settings = new OpenSettingsAction(this, null, _manager);
		settings.putValue(Action.SMALL_ICON, ActionKeys.CONFIGURE.getIcon());
		getSettingsButton().setAction(settings);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		buttons.setOpaque(false);
		buttons.add(getSettingsButton());
		buttons.add(getCloseButton());
		panelComponent = new NotificationBody(new JLabel(_text), buttons);
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		add(panelComponent, BorderLayout.CENTER);
	}

	Component getPrimaryComponent() {
		return getCloseButton();
	}

	Component getSecondaryComponent() {
		return getSettingsButton();
	}

	/**
	 * Takes the notification off the screen.
	 */
	void dismiss() {
		manager.dismiss();
	}

	static JComponent getContainer(NotificationPanel _panel) {
		return _panel;
	}

	static JComponent getPanelComponent(NotificationPanel _panel) {
		return _panel.panelComponent;
	}

	static void setPanelComponent(NotificationPanel _panel, JComponent _component) {
		_panel.panelComponent = _component;
	}
}
