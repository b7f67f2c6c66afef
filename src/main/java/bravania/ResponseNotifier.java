/*
 * Runnable that hands a query's response text to each registered observer, last to first, using a
 * copy of the observer list taken under the owner's lock.
 */
package bravania;

import com.ib.jolt.util.LogWriter;

class ResponseNotifier implements Runnable
{
	final OnDemandTransporter	owner;
	final long					queryId;
	final String				response;

	ResponseNotifier( OnDemandTransporter owner, long queryId, String response)
	{
		this.owner = owner;
		this.queryId = queryId;
		this.response = response;
	}

	@Override
	public void run()
	{
		Object[]	listeners = getListeners();
		// observers are notified from the last one to the first one
		for (int i = listeners.length - 1; i >= 0; i--)
		{
			// Each callback is guarded on its own, so a failing observer is logged and the others
			// still receive the response.
			try
			{
				OdmTransporterObserverITF	ola = (OdmTransporterObserverITF)listeners[i];
				ola.onResponseReady( queryId, response);
			}
			catch (Exception e)
			{
				LogWriter.Warn( this, "Error in od result notification!", e);
			}
		}
	}

	private Object[] getListeners()
	{
		Object[]	array;
		synchronized (owner)
		{
			array = OnDemandTransporter.getObservers( owner).toArray();
		}
		return array;
	}
}
