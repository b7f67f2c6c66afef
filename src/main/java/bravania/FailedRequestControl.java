/*
 * Control handle whose state is always Failed and which only reports its stored request id;
 * cancelling or destroying it has no effect.
 */
package bravania;

final class FailedRequestControl implements OdRiskServiceControlIf
{
	final long	requestId;

	FailedRequestControl( long requestId)
	{
		this.requestId = requestId;
	}

	@Override
	public void cancelRequest()
	{
		// Nothing to do
	}

	@Override
	public OdRiskServiceControlIf.RequestState getState()
	{
		return OdRiskServiceControlIf.RequestState.Failed;
	}

	@Override
	public long getRequestId()
	{
		return requestId;
	}

	@Override
	public void destroy()
	{
		// Nothing to do
	}


}
