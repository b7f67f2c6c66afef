/*
 * Accepts a quote for one watchdog when it belongs to that watchdog's account. WatchdogData
 * installs it as the content filter of its activity indicator model.
 */
package feature.backtesting.data;

import feature.pb.data.order.InvestmentOrderStrategy;

import jclient.Quote;

import jutils.ErrorLog;
import jutils.Matcher;

class AccountOrderMatcher implements Matcher<Quote>
{
	AccountOrderMatcher(WatchdogData watchdog)
	{
		this.watchdog = watchdog;
	}

	@Override
	public boolean matches(Quote source)
	{
		if (ErrorLog.equal((Object) WatchdogData.accountOf(watchdog), (Object) source.getAccount()))
		{
			return true;
		}

		// A quote with a different account still matches if its order carries the reference
		// InvestmentOrderStrategy builds from the watchdog's account.
		if (ErrorLog.equal(source.getOrder().getOrderRef(), InvestmentOrderStrategy.getOrderRef(WatchdogData.accountOf(watchdog))))
		{
			return true;
		}

		return false;
	}

	final WatchdogData watchdog;
}
