package jfix;

/**
 * The margin an order would take, as the server's what-if answer gives it: initial and
 * maintenance margin, in the account's base currency.
 */
public class MarginData
{
	private final double m_initial;
	private final double m_maintenance;

	public MarginData(double initial, double maintenance)
	{
		m_initial = initial;
		m_maintenance = maintenance;
	}

	@Override
	public String toString()
	{
		return "initial " + m_initial + ", maintenance " + m_maintenance;
	}
}
