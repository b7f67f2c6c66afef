package feature.volatilitylab.base;

/**
 * A volatility lab content that shows historical volatility over a chosen period.
 */
public interface HistVolSelectionHolder
{
	HistVolSelectionList getHistVolSelectionList();
}
