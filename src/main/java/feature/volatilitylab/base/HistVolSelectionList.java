package feature.volatilitylab.base;

import belvalio.SingleSelectionSetting;

/**
 * The periods that historical volatility can be shown over, and the one selected.
 */
public class HistVolSelectionList extends SingleSelectionSetting
{
	/** Copies the other selection; true when it changed. */
	public boolean updateSelectionFrom(HistVolSelectionList other)
	{
		return updateFrom(other);
	}
}
