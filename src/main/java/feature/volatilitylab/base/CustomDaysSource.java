package feature.volatilitylab.base;

/**
 * A volatility lab content that shows the chain as it was on chosen days.
 */
public interface CustomDaysSource
{
	CustomDaysContent getCustomDays();
}
