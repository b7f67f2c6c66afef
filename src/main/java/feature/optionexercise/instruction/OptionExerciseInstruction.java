package feature.optionexercise.instruction;

/**
 * The instruction given for an option position. Each value has its name in the list of choices,
 * which the instruction column may replace with a name that fits the order.
 */
public enum OptionExerciseInstruction {
	NONE(""),
	EXERCISE("Exercise"),
	EXERCISE_PARTIAL("Exercise Partial"),
	EXERCISE_DIVIDENDS("Exercise for Dividends"),
	LAPSE("Lapse"),
	LAPSE_PARTIAL("Lapse Partial"),
	HOLD_PARTIAL("Hold Partial"),
	DO_NOTHING("Do Nothing"),
	REMOVE("Remove");

	private final String m_displayName;
	private volatile String m_comboBoxDisplayName;

	private OptionExerciseInstruction(String displayName) {
		m_displayName = displayName;
	}

	public String displayName() {
		return m_displayName;
	}

	/** The name shown in the list of choices: the one last set, else the display name. */
	public String choiceListDisplayName() {
		String name = m_comboBoxDisplayName;
		return name != null ? name : m_displayName;
	}

	public void comboBoxDisplayName(String name) {
		m_comboBoxDisplayName = name;
	}

	@Override
	public String toString() {
		return choiceListDisplayName();
	}
}
