package trader.exercise;

import jclient.AppContext;

/**
 * Makes the exercise windows of an application.
 */
public class ExerciseFactory {
	/**
	 * @param app the application the windows belong to
	 */
	public ExerciseFactory(AppContext app) {
	}
}
