package jcolumn.style;

/**
 * A piece of text in a style.
 */
public class StyleNotation implements StyledValue {
	private final String m_text;
	private final DecorationStyle m_style;

	public StyleNotation(String text, DecorationStyle style) {
		m_text = text;
		m_style = style;
	}

	@Override
	public String text() {
		return m_text;
	}

	@Override
	public DecorationStyle style() {
		return m_style;
	}

	@Override
	public String toString() {
		return m_text;
	}
}
