package feature.optionexercise.data;

import veldaren.wintab.ModelEvent;

/**
 * Tells the option exercise window what changed in its data.
 */
public class ExerciseDataEvent implements ModelEvent {

	public enum Type {
		/** Another account (or option of another account) is selected. */
		ACCOUNT,
		/** The exercise mode of the selected option changed. */
		MODE,
		/** The rows were loaded again. */
		ROWS
	}

	private final Type m_type;

	public ExerciseDataEvent(Type type) {
		m_type = type;
	}

	public Type getType() {
		return m_type;
	}

	@Override
	public boolean isECChangeEvent() {
		return false;
	}

	@Override
	public boolean isPermissionsEvent() {
		return false;
	}

	@Override
	public boolean isObservingStatusEvent() {
		return false;
	}

	@Override
	public String toString() {
		return "ExerciseDataEvent[" + m_type + "]";
	}
}
