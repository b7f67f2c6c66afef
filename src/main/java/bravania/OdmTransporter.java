package bravania;

import com.ib.jolt.util.DontObfuscate;

/**
 * Sends requests to the on-demand risk service and hands its answers to the observers.
 */
@DontObfuscate
public interface OdmTransporter
{
	/**
	 * Created until started, initializing while the service address is read, OK while requests
	 * can be sent, Disabled while switched off.
	 */
	@DontObfuscate
	enum State
	{
		Created,
		Initializing,
		OK,
		Disabled
	}

	/** Queues the request text for the service; the answer goes to the observers. */
	OdRiskServiceControlIf submit(String request);

	void setEnabled(boolean enabled);

	void addObserver(OdmTransporterObserverITF observer);

	void removeObserver(OdmTransporterObserverITF observer);
}
