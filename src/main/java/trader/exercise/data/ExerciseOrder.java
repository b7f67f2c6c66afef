package trader.exercise.data;

/**
 * An option position to be exercised or let lapse.
 */
public interface ExerciseOrder {
	/** The contract id of the option. */
	int getConid();
}
