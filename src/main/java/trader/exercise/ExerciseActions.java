package trader.exercise;

import java.awt.event.ActionEvent;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;

/**
 * The actions of the exercise window.
 */
public class ExerciseActions {
	private static final ActionTag EXERCISE = new ActionTag("EXERCISE", "Exercise");

	private final TaggedActionHandler m_exerciseAction = new TaggedActionHandler(EXERCISE) {
		@Override
		public void perform(ActionEvent event) {
			getAppContext().showModule(trader.common.ModuleId.EXERCISE);
		}
	};

	public TaggedActionHandler getExerciseAction() {
		return m_exerciseAction;
	}
}
