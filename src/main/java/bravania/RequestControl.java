/*
 * Control handle for a live query, backed by the query's atomic state. Cancelling swaps in
 * Canceled; if the query was still active, it is dropped from the pending list, its connection is
 * interrupted while downloading, and observers get a rejection, otherwise the earlier final state
 * is put back. Destroying is the same as cancelling.
 */
package bravania;

import com.ib.jolt.util.LogWriter;

import calvarel.IaHttpConnectionIf;

class RequestControl implements OdRiskServiceControlIf
{

	final OnDemandTransporter owner;
	final OnDemandQuery query;

	RequestControl( OnDemandTransporter owner, OnDemandQuery query)
	{
		this.owner = owner;
		this.query = query;
	}

	@Override
	public void cancelRequest()
	{
		// getAndSet makes the cancel atomic: of two concurrent cancels, only one sees an active
		// previous state and notifies.
		OdRiskServiceControlIf.RequestState	prevState = query.getStateRef().getAndSet( OdRiskServiceControlIf.RequestState.Canceled);
		if ((prevState != OdRiskServiceControlIf.RequestState.Done)
				&& (prevState != OdRiskServiceControlIf.RequestState.Canceled)
				&& (prevState != OdRiskServiceControlIf.RequestState.Failed))
		{
			LogWriter.Info( this, "Cancelling request...", query.getQueryID(), prevState);
			OnDemandTransporter.getPendingQueries( owner).remove( query);
			if (prevState == OdRiskServiceControlIf.RequestState.Downloading)
			{
				IaHttpConnectionIf	connection = OnDemandTransporter.getConnections( owner).get( query.getQueryID());
				if (connection != null)
				{
					LogWriter.Info( this, "Interrupt ongoing request", query.getQueryID());
					connection.interrupt();
				}
			}
			OnDemandTransporter.notifyRejected( owner, query.getQueryID(), "Request canceled");
		}
		else
		{
			// Between the swap and the restore, readers can briefly see Canceled for a finished
			// query.
			LogWriter.Info( this, "Skipped cancel for already finished request", query.getQueryID(), prevState);
			// restore the final state overwritten above
			if (prevState != OdRiskServiceControlIf.RequestState.Canceled)
				query.getStateRef().set( prevState);
		}
	}

	@Override
	public OdRiskServiceControlIf.RequestState getState()
	{
		return query.getStateRef().get();
	}

	@Override
	public long getRequestId()
	{
		return query.getQueryID();
	}

	@Override
	public void destroy()
	{
		cancelRequest();
	}
}
