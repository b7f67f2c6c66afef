package jcolumn;

/**
 * Two styles in one: the first for set values, the second for the others.
 */
public class CombinedStyle extends ColumnStyles {
	private final ColumnStyles m_first;
	private final ColumnStyles m_second;

	public CombinedStyle(ColumnStyles first, ColumnStyles second) {
		super(first + "+" + second, first.isCheckBox() || second.isCheckBox(), first.isThreeState() || second.isThreeState());
		m_first = first;
		m_second = second;
	}

	/** The style for a value: the first for set values, the second otherwise. */
	public ColumnStyles styleFor(boolean set) {
		return set ? m_first : m_second;
	}
}
