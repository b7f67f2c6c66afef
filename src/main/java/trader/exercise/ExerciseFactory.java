package trader.exercise;

import jclient.AppContext;

import trader.common.factory.Contract2;

/**
 * Makes the exercise windows of an application.
 */
public class ExerciseFactory implements Contract2 {
	/**
	 * @param app the application the windows belong to
	 */
	public ExerciseFactory(AppContext app) {
	}
}
