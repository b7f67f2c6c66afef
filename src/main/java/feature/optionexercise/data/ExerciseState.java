package feature.optionexercise.data;

import jalrotor.def.AccountSpec;

/**
 * What is selected in the option exercise window: the account, the exercise date and the
 * exercise mode of the selected option.
 */
public class ExerciseState {

	public static final ExerciseState NONE = new ExerciseState(null, null, null);

	private final AccountSpec m_account;
	private final String m_exerciseDate;
	private final OptionExerciseMode m_mode;

	public ExerciseState(AccountSpec account, String exerciseDate, OptionExerciseMode mode) {
		m_account = account;
		m_exerciseDate = exerciseDate;
		m_mode = mode;
	}

	/** The exercise mode of the selected option's order; null when it has none. */
	public OptionExerciseMode getMode() {
		return m_mode;
	}

	public AccountSpec getAccount() {
		return m_account;
	}

	/** The last day the selected option can be exercised, as yyyyMMdd; null when none is selected. */
	public String getExerciseDate() {
		return m_exerciseDate;
	}
}
