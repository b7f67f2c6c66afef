package trader.permticket.embed;

import trader.permticket.flowline.FlowLine;
import trader.permticket.header.HeaderView;

/**
 * The value of one tag of an order line, as the ticket's header shows it. Once bound to its line,
 * the value is read from the line each time, so the header shows what is entered now.
 */
public class HeaderTagValue {
	private final int m_tagId;
	private final String m_text;
	private final FlowLine m_source;

	public HeaderTagValue(int tagId, String text) {
		this(tagId, text, null);
	}

	private HeaderTagValue(int tagId, String text, FlowLine source) {
		m_tagId = tagId;
		m_text = text;
		m_source = source;
	}

	/** The same value, read from the line for the header that shows it. */
	public HeaderTagValue bind(FlowLine source, HeaderView target) {
		return new HeaderTagValue(m_tagId, m_text, source);
	}

	/** The text of the value; for a bound value the line's, or empty once the line has none. */
	public String getText() {
		if (m_source == null) {
			return m_text;
		}
		HeaderTagValue current = m_source.getTag(m_tagId);
		return current == null ? "" : current.getText();
	}
}
