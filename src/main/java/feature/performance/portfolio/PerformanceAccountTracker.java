package feature.performance.portfolio;

import ia.ValueSource;

import java.util.LinkedHashMap;
import java.util.Map;

import jalrotor.def.AccountSpec;

import talrenex.AccountCalculator;
import talrenex.CalculatorOwner;

/**
 * Keeps one read-only performance calculator per account, all fed from one value source, and
 * passes the change of any account's values on to its owner.
 */
final class PerformanceAccountTracker implements CalculatorOwner
{
	private final ValueSource valueSource;
	private final CalculatorOwner owner;
	private final Map<AccountSpec, PerformanceAccountModel> models = new LinkedHashMap<AccountSpec, PerformanceAccountModel>();

	PerformanceAccountTracker(ValueSource valueSource, CalculatorOwner owner)
	{
		this.valueSource = valueSource;
		this.owner = owner;
	}

	/**
	 * The calculator of the account, made on first use; the first account tracked is the primary
	 * one.
	 */
	synchronized PerformanceAccountModel modelFor(AccountSpec account)
	{
		PerformanceAccountModel model = models.get(account);
		if (model == null)
		{
			model = new PerformanceAccountModel(this, account, models.size(), models.isEmpty(), null);
			models.put(account, model);
		}
		return model;
	}

	@Override
	public void onValuesChanged(AccountCalculator calculator)
	{
		owner.onValuesChanged(calculator);
	}

	static ValueSource valueSource(PerformanceAccountTracker tracker)
	{
		return tracker.valueSource;
	}
}
