/*
 * Runnable that tells each registered observer, last to first, that a query was rejected, passing
 * its id and reason.
 */
package bravania;

class RejectNotifier implements Runnable
{
	final OnDemandTransporter	owner;
	final long					queryId;
	final String				reason;

	RejectNotifier( OnDemandTransporter owner, long queryId, String reason)
	{
		this.owner = owner;
		this.queryId = queryId;
		this.reason = reason;
	}

	@Override
	public void run()
	{
		Object[]	listeners = getListeners();
		// observers are notified from the last one to the first one
		for (int i = listeners.length - 1; i >= 0; i--)
		{
			OdmTransporterObserverITF	ola = (OdmTransporterObserverITF)listeners[i];
			ola.onRequestRejected( queryId, reason);
		}
	}

	private Object[] getListeners()
	{
		Object[]	array;
		// The observers are copied under the owner's lock, so the callbacks run on a snapshot and
		// outside the lock.
		synchronized (owner)
		{
			array = OnDemandTransporter.getObservers( owner).toArray();
		}
		return array;
	}
}
