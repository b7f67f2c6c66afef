/*
 * Holds a scenario for a risk contract, with an active flag that starts false and is toggled by
 * activate and deactivate.
 */
package ia.jalvatra;

import elradex.Scenario;

final class ScenarioHolder
{
	private boolean active;
	protected Scenario scenario;
	final RiskContract owner;

	public boolean isActive()
	{
		return active;
	}

	public Scenario getScenario()
	{
		return scenario;
	}

	public void setScenario(Scenario aScenario)
	{
		this.scenario = aScenario;
	}

	/**
	 * Reads the scenario's current value, and throws NullPointerException if the scenario was set
	 * to null.
	 */
	double getValue()
	{
		return this.scenario.currentValue();
	}

	public ScenarioHolder(RiskContract aRiskContract, Scenario aScenario)
	{
		this.owner = aRiskContract;
		this.active = false;
		this.scenario = aScenario;
	}

	public void activate()
	{
		this.active = true;
	}

	public void deactivate()
	{
		this.active = false;
	}
}
