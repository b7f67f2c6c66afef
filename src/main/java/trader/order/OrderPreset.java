package trader.order;

/**
 * One preset of the orders of a window: its kind and the value that new orders start with.
 */
public final class OrderPreset {
	/** The kinds of preset that a window keeps, one preset of each. */
	public enum Kind {
		VALUE, MODE, TYPE, STYLE, OPTION, SETTING, PARAMETER, CONDITION, SCOPE, TARGET, LIMIT
	}

	private final Kind m_kind;
	private final String m_value;

	public OrderPreset(Kind kind, String value) {
		m_kind = kind;
		m_value = value;
	}

	public Kind getKind() {
		return m_kind;
	}

	public String getValue() {
		return m_value;
	}

	@Override
	public String toString() {
		return m_kind + "=" + m_value;
	}
}
