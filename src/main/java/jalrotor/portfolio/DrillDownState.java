package jalrotor.portfolio;

/**
 * Enumerates possible states of the drill down indicator displayed in the first portfolio column.
 *
 */
public enum DrillDownState {

	/**
	 * Row can't have children.
	 */
	NONE('\0'),

	/**
	 * The model row lies on the top of sub-hierarchy and can be drilled down.
	 */
    COLLAPSED('+'),

    /**
     * The model row has expanded drill down sub-hierarchy.
     */
	EXPANDED('-'),

	/**
	 * The model row is located in the middle of drill down hierarchy, there are row after this and parent rows both.
	 */
	EXP_CONTINUE('|'),

	EXP_LAST('L'),

	EXP_GRANDPARENT(' ');

	/**
	 * Represent selected state by char in the column row cell.
	 */
    private char m_char;

    DrillDownState(char ch) {
        m_char = ch;
    }

	/**
	 * Returns string representation of the related character, empty for {@link #NONE}.
	 */
	public String getString() {
		char ch = m_char;
		// NONE holds '\0', which is returned as an empty string. DescriptionColumn relies on that
		// empty string to treat the row as a non-parent.
		if (PortfolioRow.debugMode != 0 || ch != 0) {
			ch = m_char;
		} else {
			return "";
		}
		return String.valueOf(ch);
	}
}
