package jcolumn.style;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A cell made of styled pieces of text.
 */
public class StyledCell {
	private final List<StyledValue> m_values = new ArrayList<StyledValue>();

	public StyledCell add(StyledValue value) {
		m_values.add(value);
		return this;
	}

	public List<StyledValue> values() {
		return Collections.unmodifiableList(m_values);
	}

	/** The text of all pieces, separated by spaces. */
	public String text() {
		StringBuilder text = new StringBuilder();
		for (StyledValue value : m_values) {
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(value.text());
		}
		return text.toString();
	}
}
