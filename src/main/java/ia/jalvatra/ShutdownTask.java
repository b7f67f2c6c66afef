/*
 * Timer task that shuts down the risk observers with the latch and the force flag. It then
 * unsubscribes every id in the feeder's subscription map and clears the map.
 */
package ia.jalvatra;

import java.util.Iterator;
import java.util.Set;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import jutils.ErrorLog;

class ShutdownTask extends TimerTask
{
	final CountDownLatch latch;
	final RiskDataFeeder feeder;
	final RiskObservers observers;
	final boolean force;

	ShutdownTask(RiskDataFeeder riskFeeder, RiskObservers riskObservers, CountDownLatch countDownLatch, boolean checkEntitled)
	{
		this.feeder = riskFeeder;
		this.observers = riskObservers;
		this.latch = countDownLatch;
		this.force = checkEntitled;
	}

	@Override
	public void run()
	{
		boolean strict = RiskDataFeeder.strictMode;
		ErrorLog.logWarning("IA: shutdown RiskFeeder observers");
		this.observers.shutdown(this.latch, this.force);
			Set subs = RiskDataFeeder.subscriptionMap(this.feeder).keySet();
			Iterator subIter = subs.iterator();
			while (subIter.hasNext())
			{
				String id = (String) subIter.next();
				this.feeder.unsubscribe(id);
				// In strict mode the task returns after the first unsubscribe, leaving the map
				// uncleared.
				if ( strict )
					return;
			}
			RiskDataFeeder.subscriptionMap(this.feeder).clear();
	}
}
