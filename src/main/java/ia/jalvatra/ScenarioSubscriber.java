/*
 * Runnable that creates a subscription for a custom scenario, registers it in the feeder's
 * scenario map under the scenario id, and subscribes it. An open subscription is logged and
 * followed by a refresh of the feeder's scenarios. A closed one is taken out of the map again and
 * its OSA subscription stopped.
 */
package ia.jalvatra;

import java.util.Set;

import jutils.ErrorLog;

import jalvatra.api.CustomScenarioITF;

class ScenarioSubscriber implements Runnable
{

	final RiskDataFeeder owner;
	final CustomScenarioITF scenario;
	final String name;
	final Set ids;
	final boolean replay;
	final long timeout;

	ScenarioSubscriber(RiskDataFeeder riskFeeder, CustomScenarioITF scenario, String name, Set stringSet, boolean runIa, long timeout)
	{
		this.owner = riskFeeder;
		this.scenario = scenario;
		this.name = name;
		this.ids = stringSet;
		this.replay = runIa;
		this.timeout = timeout;
	}

	@Override
	public void run()
	{
		try
		{
			ScenarioSubscription os = new ScenarioSubscription(this.owner, this.scenario, this.name, this.ids, this.replay, this.timeout);
			// The entry is registered before subscribe, so it already exists while subscribing.
			RiskDataFeeder.scenarioMap(this.owner).put(Integer.valueOf(this.scenario.getScenarioId()), os);
			os.subscribe();
			if (os.isOpen())
			{
				ErrorLog.logInfo("IA: subscribed scenario " + os.getDescription());
				this.owner.refreshScenarios();
			}
			else
			{
				RiskDataFeeder.scenarioMap(this.owner).remove(Integer.valueOf(this.scenario.getScenarioId()));
				ErrorLog.logInfo("IA: " + this.name + " is already closed. Stop OSA subscription.");
				this.owner.unsubscribeOSA(this.scenario.getScenarioId());
			}
		}
		catch (Exception e )
		{
			// Any exception, including one from the ScenarioSubscription constructor, is logged and the
			// OSA subscription for this scenario id is stopped.
			ErrorLog.logException(e);
			this.owner.unsubscribeOSA(this.scenario.getScenarioId());
		}
	}
}
