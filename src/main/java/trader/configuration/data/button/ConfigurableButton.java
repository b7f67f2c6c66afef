package trader.configuration.data.button;

import pelbetec.HotkeyAction;

import trader.common.tag.ActionTag;

/**
 * A button of a tool's button panel: the hotkey action it runs, its label and its appearance.
 */
public class ConfigurableButton {
	/** How a button looks. */
	public static class Appearance {
		private ActionTag m_color;

		/** The key of the button's colour, or null for the default colour. */
		public ActionTag getColor() {
			return m_color;
		}

		public void setColor(ActionTag color) {
			m_color = color;
		}
	}

	private final Class<? extends HotkeyAction> m_action;
	private final ActionTag m_label;
	private final Appearance m_appearance = new Appearance();

	public ConfigurableButton(Class<? extends HotkeyAction> action, ActionTag label) {
		m_action = action;
		m_label = label;
	}

	public Class<? extends HotkeyAction> getAction() {
		return m_action;
	}

	public ActionTag getLabel() {
		return m_label;
	}

	public Appearance getAppearance() {
		return m_appearance;
	}
}
