package jfix;

/**
 * One instrument of a model: its contract id and the quantity the model holds.
 */
public class InstrumentItem
{
	private final int m_conid;
	private final double m_quantity;

	public InstrumentItem(int conid, double quantity)
	{
		m_conid = conid;
		m_quantity = quantity;
	}

	@Override
	public String toString()
	{
		return m_conid + ": " + m_quantity;
	}
}
