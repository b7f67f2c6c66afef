package feature.performance.portfolio;

/**
 * Hears that a task of the portfolio performance has finished.
 */
interface TaskCallback
{
	void onTaskDone();
}
