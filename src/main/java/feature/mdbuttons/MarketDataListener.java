package feature.mdbuttons;

/**
 * A request for market data that is made again when the user's market data changes.
 */
public interface MarketDataListener {

	/** The market data permissions of the user changed. */
	void onPermissionsChanged();

	/** The market data settings were reset; the request is sent again. */
	void resend();
}
