package feature.volatilitylab.base;

import belvalio.SingleSelectionSetting;

import jutils.ArString;

import veldaren.wintab.EventType;
import veldaren.wintab.ModelEvent;
import veldaren.wintab.SelectionEvents;

/**
 * The exchanges offered for an underlying's options and the one selected.
 */
public class ExchangeSelectionSetting extends SingleSelectionSetting
{
	public enum Events implements EventType 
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

	/** The events an exchange selector posts: resolved, changed, and hidden on reset. */
	public static final SelectionEvents EXCHANGE_EVENTS = new SelectionEvents()
	{
		@Override public ModelEvent getSelectedEvent() { return Events.EXCHANGES_RESOLVED; }
		@Override public ModelEvent getDoneEvent() { return Events.SELECTION_CHANGED; }
		@Override public ModelEvent getResetEvent() { return Events.HIDE; }
	};

	public ExchangeSelectionSetting()
	{
	}

	/** The selected exchange. */
	public String getExchange()
	{
		return getSelected();
	}

	public void setExchanges(ArString exchanges)
	{
		setItems(exchanges);
	}

	/** Takes over the other setting's exchanges and selection. */
	public void copyFrom(ExchangeSelectionSetting other)
	{
		setItems(other.getItems());
		setSelected(other.getSelected());
	}

	/** Copies the other selection; true when it changed. */
	public boolean updateSelectionFrom(ExchangeSelectionSetting other)
	{
		return updateFrom(other);
	}

	/** A selection that is not among the exchanges falls back to the first exchange, if any. */
	public void validate()
	{
		if (!getItems().isEmpty() && !isSelectedItemValid())
		{
			setSelected(getItems().get(0));
		}
	}
}
