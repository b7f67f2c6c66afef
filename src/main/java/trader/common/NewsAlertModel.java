package trader.common;

import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Set;

import jclient.MarketDataContract;

import jtable.basic.RowListener;

import veldaren.table.ContractRow;

/**
 * The news alerts of the contracts in a table: it follows the table's rows, subscribes each
 * contract while alerts are on, and recomputes the alerts when the alert settings change.
 */
public abstract class NewsAlertModel {
	private final Set<MarketDataContract> contracts = new HashSet<MarketDataContract>();
	private final Set<MarketDataContract> subscribed = new HashSet<MarketDataContract>();
	private boolean active;
	private boolean primaryState;
	private boolean secondaryState;

	/** Follows the rows of the table. */
	public RowListener<ContractRow> rowListener() {
		return new PositionRowListener(this);
	}

	/** Follows the alert settings: "DJ_ALERT_STATE" and "PAID_NEWS". */
	public PropertyChangeListener settingsListener() {
		return new AlertPropertyListener(this);
	}

	/** Turns the alerts on or off, with the state of each of the two news sources. */
	public void setActive(boolean active, boolean primaryState, boolean secondaryState) {
		this.primaryState = primaryState;
		this.secondaryState = secondaryState;
		if (active != this.active) {
			this.active = active;
			for (MarketDataContract contract : contracts) {
				if (active)
					subscribe(this, contract);
				else
					unsubscribe(this, contract);
			}
		}
		updateAlerts(primaryState, secondaryState);
	}

	/** Recomputes the alerts of the contracts for the states of the two news sources. */
	public abstract void updateAlerts(boolean primaryState, boolean secondaryState);

	/** Starts the news subscription of a contract. */
	protected abstract void onSubscribe(MarketDataContract contract);

	/** Ends the news subscription of a contract. */
	protected abstract void onUnsubscribe(MarketDataContract contract);

	static boolean isActive(NewsAlertModel model) {
		return model.active;
	}

	static boolean getPrimaryState(NewsAlertModel model) {
		return model.primaryState;
	}

	static boolean getSecondaryState(NewsAlertModel model) {
		return model.secondaryState;
	}

	static Set<MarketDataContract> getContracts(NewsAlertModel model) {
		return model.contracts;
	}

	static void subscribe(NewsAlertModel model, MarketDataContract contract) {
		if (model.subscribed.add(contract))
			model.onSubscribe(contract);
	}

	static void unsubscribe(NewsAlertModel model, MarketDataContract contract) {
		if (model.subscribed.remove(contract))
			model.onUnsubscribe(contract);
	}
}
