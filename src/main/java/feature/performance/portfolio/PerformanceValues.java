/*
 * Holds the primary and secondary figures that PerformanceAccountModel.update writes before it
 * delegates, and returns them as the account's values. Both read 0.0 until they are first set.
 */
package feature.performance.portfolio;

import talrenex.AccountValues;

class PerformanceValues extends AccountValues
{
	final PerformanceAccountTracker parent;

	private double primary;
	private double secondary;

	@Override
	public double primaryValue()
	{
		return primary;
	}
	
	@Override
	public double secondaryValue()
	{
		return secondary;
	}

	void setPrimary(double primary)
	{
		this.primary = primary;
	}

	void setSecondary(double secondary)
	{
		this.secondary = secondary;
	}


	private PerformanceValues(PerformanceAccountTracker tracker)
	{
		parent = tracker;
	}

	PerformanceValues(PerformanceAccountTracker tracker, PerformanceAccountAccess access)
	{
		this(tracker);
	}
}
