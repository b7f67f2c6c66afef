/*
 * Runnable that dispatches one query by the transporter's current state: OK sends it, Created or
 * Initializing queues it, and any other state drops it.
 */
package bravania;

class QueryDispatcher implements Runnable
{
	final OnDemandTransporter	owner;
	final OnDemandQuery			query;

	QueryDispatcher( OnDemandTransporter owner, OnDemandQuery query)
	{
		this.owner = owner;
		this.query = query;
	}

	@Override
	public void run()
	{
		// A query canceled before this runs is never sent or queued.
		if (query.isCanceled())
			return;
		OdmTransporter.State	curState = OnDemandTransporter.getStateRef( owner).get();
		if (curState == OdmTransporter.State.OK)
		{
			OnDemandTransporter.sendQuery( owner, query);
		}
		else if ((curState == OdmTransporter.State.Initializing)
				|| (curState == OdmTransporter.State.Created))
		{
			// queue the query until the transporter is ready
			OnDemandTransporter.getPendingQueries( owner).add( query);
			OnDemandTransporter.scheduleProcessing( owner);
		}
	}
}
