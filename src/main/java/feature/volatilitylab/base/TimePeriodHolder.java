package feature.volatilitylab.base;

import solleza.settings.TimePeriod;

/**
 * A volatility lab content that shows a period of history.
 */
public interface TimePeriodHolder
{
	TimePeriod getTimePeriod();

	void setTimePeriod(TimePeriod timePeriod);
}
