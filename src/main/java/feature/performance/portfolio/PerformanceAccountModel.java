/*
 * Account calculator fed by the tracker: the tracker supplies both value sources and acts as the
 * calculator's owner, and figures are kept in a PerformanceValues. Each update stores the incoming
 * value and a ratio-scaled copy before the superclass update runs. Editing is disabled and
 * messages are ignored.
 */
package feature.performance.portfolio;

import ia.ValueSource;

import jalrotor.def.AccountSpec;

import talrenex.AccountCalculator;
import talrenex.AccountValues;
import talrenex.CalculatorOwner;

final class PerformanceAccountModel extends AccountCalculator
{
	final PerformanceAccountTracker parent;

	@Override
	protected ValueSource primarySource()
	{
		return PerformanceAccountTracker.valueSource(parent);
	}

	@Override
	protected ValueSource secondarySource()
	{
		return PerformanceAccountTracker.valueSource(parent);
	}

	@Override
	protected CalculatorOwner owner()
	{
		return parent;
	}

	@Override
	protected AccountValues createValues()
	{
		return new PerformanceValues(parent, null);
	}

	@Override
	protected boolean isEditable()
	{
		return false;
	}

	private PerformanceAccountModel(PerformanceAccountTracker tracker, AccountSpec accountspec, int i, boolean flag)
	{
		super(accountspec, i, flag);
		parent = tracker;
	}

	@Override
	public boolean update(double value, double second, double third, double ratio)
	{
		// The cast relies on values() returning the object built by createValues. For example,
		// value 1000 and ratio 1.5 give primary 1000 and secondary 1500.
		PerformanceValues PerformanceValues = (PerformanceValues) values();
		PerformanceValues.setPrimary(value);
		PerformanceValues.setSecondary(value * ratio);

		return super.update(value, second, third, ratio);
	}

	@Override
	protected void onMessage(String s)
	{
	}

	PerformanceAccountModel(PerformanceAccountTracker tracker, AccountSpec accountspec, int i, boolean flag, PerformanceAccountAccess access)
	{
		this(tracker, accountspec, i, flag);
	}
}
