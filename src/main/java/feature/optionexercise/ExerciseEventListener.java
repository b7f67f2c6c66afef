/*
 * Forwards exercise-data events from the model to the owning frame's handler, and logs any other
 * event type as an error instead of dropping it silently.
 */
package feature.optionexercise;

import feature.optionexercise.data.ExerciseDataEvent;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

import jutils.ErrorLog;

class ExerciseEventListener implements WintabCallback {
	final OptionExerciseFrame frame;

	ExerciseEventListener(OptionExerciseFrame frame) {
		this.frame = frame;
	}

	@Override
	public void onEvent(ModelEvent event) {
		if (event instanceof ExerciseDataEvent) {
			OptionExerciseFrame.handleEvent(frame, (ExerciseDataEvent) event);
			return;
		}
		ErrorLog.err("Unexpected event:" + event);
	}
}
