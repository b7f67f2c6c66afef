package bravania;

import com.ib.jolt.util.Destroyable;
import com.ib.jolt.util.DontObfuscate;

/**
 * Control of one request to the on-demand risk service: its state, its id, and a way to cancel
 * it. Destroying the control cancels the request.
 */
@DontObfuscate
public interface OdRiskServiceControlIf extends Destroyable
{
	/**
	 * The life of a request: queued until sent, downloading while the service answers, then done,
	 * canceled or failed.
	 */
	@DontObfuscate
	enum RequestState
	{
		Queued,
		Downloading,
		Done,
		Canceled,
		Failed
	}

	void cancelRequest();

	RequestState getState();

	long getRequestId();

	@Override
	void destroy();
}
