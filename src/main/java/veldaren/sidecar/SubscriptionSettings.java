package veldaren.sidecar;

import java.util.Set;

import veldaren.PreferenceStore;

public class SubscriptionSettings {
	public String getName() {
		return name;
	}

	private String name;
	private PreferenceStore store;
	private static final String SUBSCRIPTIONS_KEY = "Subscriptions";

	public SubscriptionSettings(String name) {
		this.name = name;
	}
	
	public void setSubscriptions(Set<String> list) {
		if (store == null) {
			store = new PreferenceStore();
		}
		store.put(SUBSCRIPTIONS_KEY, list);
	}
	
	/**
	 * Null until setSubscriptions has run once, because the store is created only there.
	 */
	public Set<String> getSubscriptions() {
		if (store == null) {
			return null;
		}
		return (Set<String>)store.get(SUBSCRIPTIONS_KEY);
	}

	/**
	 * Returns the text shown for these settings: their name.
	 */
	public String getText() {
		return name;
	}

	/**
	 * Sets the subscriptions that are required, as setSubscriptions does.
	 */
	public void setRequirements(Set<String> requirements) {
		setSubscriptions(requirements);
	}
}
