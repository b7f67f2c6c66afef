package feature.optionexercise.data;

/**
 * How the exercise instructions of an account are given.
 */
public enum OptionExerciseMode {
	/** Instructions that exercise or let lapse a whole position or a part of it. */
	LEGACY,
	/** Instructions given before the expiry day, for an early exercise. */
	EARLY_EXERCISE,
	/** Instructions given on the expiry day. */
	LATE_EXERCISE
}
