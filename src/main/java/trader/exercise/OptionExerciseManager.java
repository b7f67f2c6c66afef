package trader.exercise;

import javax.swing.JTable;

/**
 * The exercise service of the session, which also refreshes the tables that suggest exercises.
 */
public interface OptionExerciseManager extends ExerciseManager {
	/** Shows the current exercise suggestions in the table. */
	void refresh(JTable table);
}
