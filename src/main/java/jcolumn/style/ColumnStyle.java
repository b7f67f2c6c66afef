package jcolumn.style;

import java.awt.Color;

/**
 * The header label and colours of a column.
 */
public class ColumnStyle {
	private final String m_label;
	private final Color m_foreground;
	private final Color m_background;

	public ColumnStyle(String label, Color foreground, Color background) {
		m_label = label;
		m_foreground = foreground;
		m_background = background;
	}

	public String getLabel() {
		return m_label;
	}

	/** As {@link #getLabel()}. */
	public String getName() {
		return m_label;
	}

	public Color getForeground() {
		return m_foreground;
	}

	public Color getBackground() {
		return m_background;
	}
}
