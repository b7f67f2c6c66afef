package jcolumn;

import jcolumn.style.DecorationStyle;
import jcolumn.style.TextStyle;

/**
 * The title of a row that has no contract of its own, such as a partition, as a cell's value.
 */
class RowTitleLabel {
	private final String m_title;

	RowTitleLabel(String title) {
		m_title = title;
	}

	/** The title, or no text at all when there is no title. */
	TextStyle[] render() {
		return m_title == null ? new TextStyle[0] : new TextStyle[] { new TextStyle(m_title, DecorationStyle.NORMAL) };
	}
}
