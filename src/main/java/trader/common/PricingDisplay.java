package trader.common;

import java.awt.Window;
import java.util.Observer;

import jclient.record.NetPricingConfigListener;

/**
 * Shows prices in a window: it follows whether the window is active and whether prices are shown
 * net, and shows them again when either changes.
 */
public abstract class PricingDisplay {
	boolean active;
	private final Window window;

	protected PricingDisplay(Window window) {
		this.window = window;
		this.active = window.isActive();
	}

	/** Observes the window's state and calls back when its activity changes. */
	public Observer stateObserver() {
		return new StateChangeObserver(this);
	}

	/** Listens to the net pricing setting. */
	public NetPricingConfigListener netPricingListener() {
		return new NetPricingListener(this);
	}

	public boolean isActive() {
		return active;
	}

	/** Shows the prices again, for the current activity and pricing setting. */
	protected abstract void refreshPrices();

	static Window stateSource(PricingDisplay display) {
		return display.window;
	}

	static void handleStateChange(PricingDisplay display) {
		display.refreshPrices();
	}

	static void handleNetPricingChange(PricingDisplay display) {
		display.refreshPrices();
	}
}
