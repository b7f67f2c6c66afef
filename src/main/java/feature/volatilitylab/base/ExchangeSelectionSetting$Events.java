package feature.volatilitylab.base;

import veldaren.wintab.EventType;

public enum ExchangeSelectionSetting$Events implements EventType 
{
	EXCHANGES_RESOLVED,
	SELECTION_CHANGED,
	HIDE;
	/**
	 * None of these events counts as a status, permissions or EC change event.
	 */
	@Override public boolean isObservingStatusEvent() { return false; }
	@Override public boolean isPermissionsEvent() { return false; }
	@Override public boolean isECChangeEvent() { return false; }
}
