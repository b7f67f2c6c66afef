/*
 * Listens for preference record changes and copies the AS_IS preference value from the monitor's
 * own contract record into the monitor, whatever record the event names.
 */
package ia.jalvatra;

import jclient.record.KeepAlivePreference;
import jclient.PreferenceRecord;

class AsIsPreferenceListener implements jclient.record.ErrorLogPreferenceListener 
{
	final KeepAliveMonitor monitor;

	AsIsPreferenceListener(KeepAliveMonitor monitor)
	{
		this.monitor = monitor;
	}

	@Override
	public void onRecordChanged(PreferenceRecord kaPreference)
	{
		KeepAliveMonitor.setAsIs(monitor, KeepAliveMonitor.getContract(monitor).getRecord().preference(KeepAlivePreference.AS_IS).value());
	}

}
