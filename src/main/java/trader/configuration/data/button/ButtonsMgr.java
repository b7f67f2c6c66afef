package trader.configuration.data.button;

/**
 * The buttons of a tool's button panel, in the order shown.
 */
public class ButtonsMgr {
	private ArButton m_buttons = new ArButton();

	public ArButton getButtons() {
		return m_buttons;
	}

	public void setButtons(ArButton buttons) {
		m_buttons = buttons;
	}

	/** Returns the button that runs the action, or null. */
	public ConfigurableButton findButton(Class<?> action) {
		for (ConfigurableButton button : m_buttons) {
			if (button.getAction() == action) {
				return button;
			}
		}
		return null;
	}

	public void removeButton(ConfigurableButton button) {
		m_buttons.remove(button);
	}
}
