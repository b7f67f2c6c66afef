package feature.mdbuttons;

/**
 * Told when the market data settings that a request waits for have loaded, or failed to.
 */
public interface LoadCallback {

	void onSuccess();

	void onError();
}
