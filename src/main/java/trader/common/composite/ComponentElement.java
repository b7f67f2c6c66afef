package trader.common.composite;

import javax.swing.Icon;

/**
 * A part of a composite window, such as a tab of an order entry window: its key, its label and
 * an optional icon.
 */
public class ComponentElement {
	private final String m_key;
	private final String m_label;
	private final Icon m_icon;

	public ComponentElement(String key, String label, Icon icon) {
		m_key = key;
		m_label = label;
		m_icon = icon;
	}

	@Override
	public String toString() {
		return m_label;
	}
}
