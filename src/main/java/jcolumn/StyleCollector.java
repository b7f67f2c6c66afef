package jcolumn;

import java.util.ArrayList;
import java.util.List;

import jcolumn.style.StyledValue;

/**
 * Collects styled pieces of text in order.
 */
public class StyleCollector {
	private final List<StyledValue> m_styles = new ArrayList<StyledValue>();

	protected void addStyle(StyledValue style) {
		m_styles.add(style);
	}

	/** The pieces collected so far. */
	protected StyledValue[] styles() {
		return m_styles.toArray(new StyledValue[m_styles.size()]);
	}
}
