package feature.performance.portfolio;

/**
 * A step of a portfolio performance calculation, run in turn by the task processor.
 */
interface PerformanceTask
{
	void perform();
}
