package feature.notification;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The body of a notification: the message centred on the left and the buttons at the top right.
 */
class NotificationBody extends JPanel {
	private final JComponent leftPanel;
	private final JComponent rightPanel;

	NotificationBody(JComponent _left, JComponent _right) {
		leftPanel = _left;
		rightPanel = _right;
		setOpaque(false);
		setLayout(new DualComponentLayout(this, null));
		add(leftPanel);
		add(rightPanel);
	}

	static JComponent getLeftPanel(NotificationBody _st) {
		return _st.leftPanel;
	}

	static JComponent getRightPanel(NotificationBody _st) {
		return _st.rightPanel;
	}
}
