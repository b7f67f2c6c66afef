/*
 * Runnable that drains the transporter's pending queries from the front once it has left the
 * Created and Initializing states; until then it only calls scheduleProcessing again.
 */
package bravania;

class QueueProcessor implements Runnable
{
	final OnDemandTransporter	owner;

	QueueProcessor( OnDemandTransporter owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// transporter not ready yet: try again later
		if ((OnDemandTransporter.getStateRef( owner).get() == OdmTransporter.State.Initializing)
				|| (OnDemandTransporter.getStateRef( owner).get() == OdmTransporter.State.Created))
		{
			OnDemandTransporter.scheduleProcessing( owner);
			return;
		}
		while (OnDemandTransporter.getPendingQueries( owner).size() > 0)
		{
			OnDemandQuery	nextQuery = null;
			try
			{
				// If removal throws, for example because the list was emptied after the size
				// check, nextQuery stays null and is still passed to submitQuery.
				nextQuery = OnDemandTransporter.getPendingQueries( owner).remove( 0);
			}
			catch (Exception e)
			{
				// ignored, the query stays null
			}
			OnDemandTransporter.submitQuery( owner, nextQuery);
		}
	}
}
