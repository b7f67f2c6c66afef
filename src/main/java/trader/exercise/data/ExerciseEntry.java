package trader.exercise.data;

import jfix.FixOptionExercise;

/**
 * An option of the exercise window: its position and the exercise chosen for it.
 */
public class ExerciseEntry implements ExerciseOrder {
	private final int m_conid;
	private final double m_position;
	private FixOptionExercise m_exercise;

	public ExerciseEntry(int conid, double position, FixOptionExercise exercise) {
		m_conid = conid;
		m_position = position;
		m_exercise = exercise;
	}

	@Override
	public int getConid() {
		return m_conid;
	}

	public boolean hasPosition() {
		return m_position != 0;
	}

	/** The exercise chosen for the option. */
	public FixOptionExercise exercise() {
		return m_exercise;
	}
}
