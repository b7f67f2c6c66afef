package feature.volatilitylab.base;

/**
 * A volatility lab content that lets the user choose the strikes it shows.
 */
public interface StrikeSelectionHolder
{
	StrikeSelectionSetting getStrikeSelection();
}
