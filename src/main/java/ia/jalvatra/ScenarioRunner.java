/*
 * Runnable whose run calls update on the scenario subscription it was built with.
 */
package ia.jalvatra;

class ScenarioRunner implements Runnable
{
	final ScenarioSubscription scenario;
	final RiskDataFeeder owner;

	ScenarioRunner(RiskDataFeeder riskFeeder, ScenarioSubscription os)
	{
		this.owner = riskFeeder;
		this.scenario = os;
	}

	@Override
	public void run()
	{
		this.scenario.update();
	}
}
