package bravania;

import com.ib.jolt.util.DontObfuscate;

/**
 * Receives the answers of the on-demand risk service, by request id.
 */
@DontObfuscate
public interface OdmTransporterObserverITF
{
	void onResponseReady(long requestId, String response);

	void onRequestRejected(long requestId, String reason);
}
