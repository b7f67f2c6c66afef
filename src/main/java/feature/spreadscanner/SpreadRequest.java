package feature.spreadscanner;

import jclient.MarketDataContract;

/**
 * A request to price one spread: its combo contract, the signed quantity (positive buys,
 * negative sells) and the reference that the spread order carries, or null.
 */
public class SpreadRequest
{
	private final MarketDataContract m_contract;
	private final int m_quantity;
	private final Reference m_reference;

	public SpreadRequest(MarketDataContract contract, int quantity, Reference reference)
	{
		m_contract = contract;
		m_quantity = quantity;
		m_reference = reference;
	}

	public MarketDataContract getContract()
	{
		return m_contract;
	}

	public int getQuantity()
	{
		return m_quantity;
	}

	public Reference getReference()
	{
		return m_reference;
	}

	/**
	 * The data that tags a spread order, so that its answer can be told apart.
	 */
	public static class Reference
	{
		private final Object m_data;

		public Reference(Object data)
		{
			m_data = data;
		}

		public Object getData()
		{
			return m_data;
		}
	}
}
