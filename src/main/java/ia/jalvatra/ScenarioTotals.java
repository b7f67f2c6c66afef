/*
 * Holds realized and unrealized amounts for a scenario subscription, both starting at 0.0;
 * getTotal returns their sum.
 */
package ia.jalvatra;

class ScenarioTotals
{
	final ScenarioSubscription scenario;
	double realized;
	double unrealized;

	private ScenarioTotals(ScenarioSubscription os)
	{
		this.scenario = os;
	}

	double getTotal()
	{
		return this.realized + this.unrealized;
	}

	public double getUnrealized()
	{
		return unrealized;
	}

	ScenarioTotals(ScenarioSubscription os, SettlementMethodSwitchMap marker)
	{
		this(os);
	}

}
