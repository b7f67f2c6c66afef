package trader.exercise;

import java.awt.event.ActionEvent;

import trader.action.ActionHandler2;
import trader.common.tag.ActionTag;

/**
 * The actions of the exercise window.
 */
public class ExerciseActions {
	private static final ActionTag EXERCISE = new ActionTag("EXERCISE", "Exercise");

	private final ActionHandler2 m_exerciseAction = new ActionHandler2(EXERCISE) {
		@Override
		public void perform(ActionEvent event) {
			getAppContext().showModule(trader.common.ModuleId.EXERCISE);
		}
	};

	public ActionHandler2 getExerciseAction() {
		return m_exerciseAction;
	}
}
