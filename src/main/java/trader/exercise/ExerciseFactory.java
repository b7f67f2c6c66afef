package trader.exercise;

import jclient.AppContext;

import trader.common.factory.ToolWindow;

/**
 * Makes the exercise windows of an application.
 */
public class ExerciseFactory implements ToolWindow {
	/**
	 * @param app the application the windows belong to
	 */
	public ExerciseFactory(AppContext app) {
	}
}
