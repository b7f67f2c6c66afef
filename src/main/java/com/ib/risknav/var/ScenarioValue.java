package com.ib.risknav.var;

import com.ib.jolt.util.DontObfuscate;

/**
 * Класс инкапсулирует параметры фактора риска по сценарию:<br>
 * - базовое значение параметра,<br>
 * - значение фактора в сценарии<br>
 * - а также производные величины: <br>
 * &nbsp&nbsp - абсолютное изменение параметра при сценарии;<br>
 * &nbsp&nbsp - процентное изменение параметра при сценарии (нулевое базовое значение дает NaN);<br>
 */
@DontObfuscate
public class ScenarioValue {

	private final double	baseValue;
	private final double	scenValue;
	/**
	 * Double.MAX_VALUE marks a derived value that is not yet computed. Both derived values are
	 * filled on first access.
	 */
	private double			changeAbs		= Double.MAX_VALUE;
	private double			changePerc		= Double.MAX_VALUE;

	public ScenarioValue(final double baseValue, final double scenValue) {
		super();
		this.baseValue = baseValue;
		this.scenValue = scenValue;
	}

	public double getBaseValue() {
		return baseValue;
	}

	public double getScenValue() {
		return scenValue;
	}

	@Override public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof ScenarioValue))
			return false;
		final ScenarioValue sv = (ScenarioValue)obj;
		return baseValue == sv.baseValue && scenValue == sv.scenValue;
	}

	@Override public int hashCode() {
		// Hashes the printed base and scenario values, with negative zero printed as zero, which
		// are the two fields compared in equals.
		return ("[" + (baseValue + 0.0) + "-->" + (scenValue + 0.0) + "]").hashCode();
	}

	public double getChangeAbs() {
		if (changeAbs == Double.MAX_VALUE) {
			// Any NaN input makes the change NaN.
			changeAbs = Double.isNaN(scenValue) || Double.isNaN(baseValue)
					? Double.NaN
					: scenValue - baseValue;
		}

		return changeAbs;
	}

	public double getChangePerc() {
		// Example: base 50 and scenario 55 give a change of 5, which is 10.0 percent.
		if (changePerc == Double.MAX_VALUE) {
			// a zero or NaN base value gives NaN instead of dividing
			changePerc = baseValue == 0 || Double.isNaN(baseValue)
					? Double.NaN
					: getChangeAbs() / baseValue * 100.0;
		}

		return changePerc;
	}

	public double getValue(final ScenarioValue.ValueType type) {
		switch (type) {
		case BaseValue:
			return getBaseValue();
		case ChgAbs:
			return getChangeAbs();
		case ChgPrc:
			return getChangePerc();
		case ScenValue:
			return getScenValue();
		default:
			return Double.NaN;
		}
	}

	@Override public String toString() {
		return "[" + baseValue + "-->" + scenValue + "]";
	}

	/**
	 * Selects which quantity ScenarioValue.getValue returns for one scenario.
	 */
	public enum ValueType {
		BaseValue, // base value before the scenario
		ScenValue, // value in the scenario
		ChgAbs, // absolute change (ScenValue-BaseValue)
		ChgPrc // change in percent of BaseValue
	}
}
