package bravania;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One request to the on-demand risk service: its id, its text and its state.
 */
class OnDemandQuery
{
	private static final AtomicLong nextId = new AtomicLong(1L);

	private final long queryId = nextId.getAndIncrement();
	private final String request;
	private final AtomicReference<OdRiskServiceControlIf.RequestState> state =
			new AtomicReference<OdRiskServiceControlIf.RequestState>( OdRiskServiceControlIf.RequestState.Queued);

	OnDemandQuery( String request)
	{
		this.request = request;
	}

	long getQueryID()
	{
		return queryId;
	}

	String getRequest()
	{
		return request;
	}

	AtomicReference<OdRiskServiceControlIf.RequestState> getStateRef()
	{
		return state;
	}

	boolean isCanceled()
	{
		return state.get() == OdRiskServiceControlIf.RequestState.Canceled;
	}
}
