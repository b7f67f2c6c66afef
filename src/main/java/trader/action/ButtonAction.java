package trader.action;

import javax.swing.JButton;

import trader.common.tag.ActionTag;

/**
 * An action shown as a button; getButton keeps one button for the action.
 */
public abstract class ButtonAction extends TaggedActionHandler {
	/** No action: it does nothing and stays disabled. */
	public static final ButtonAction NONE = new ButtonAction((String) null) {
		@Override
		public boolean isEnabled() {
			return false;
		}
	};

	private JButton m_button;

	protected ButtonAction(ActionTag tag) {
		super(tag);
	}

	protected ButtonAction(String text) {
		super(text);
	}

	/** Returns the button of this action, created on the first call. */
	public JButton getButton() {
		if (m_button == null) {
			m_button = createButton();
		}
		return m_button;
	}
}
