/*
 * Keeps a watchdog's pending order count in step with its activity indicator. It tells the
 * manager's watchdog listener about a real change, but only while the manager is watching that
 * account.
 */
package feature.backtesting.data;

import feature.activityindicator.CountListener;

class ActivityIndicatorListener implements CountListener
{
	ActivityIndicatorListener(WatchdogData watchdog)
	{
		this.watchdog = watchdog;
	}

	@Override
	public void onCountChanged(int count)
	{
		// The change is measured before the count is stored, so a repeated count is still stored
		// but raises no notification.
		boolean changed = WatchdogData.pendingOrderCountOf(watchdog) != count;

		WatchdogData.setPendingOrderCount(watchdog, count);

		if (!changed)
		{
			return;
		}

		if (WatchdogManager.isWatching(watchdog.manager, WatchdogData.accountOf(watchdog)))
		{
			WatchdogManager.getWatchdogListener(watchdog.manager).onWatchdogChanged(WatchdogData.accountOf(watchdog), watchdog);
		}
	}

	final WatchdogData watchdog;
}
