package elrelin;

import jmarketrules.PriceRule;

/**
 * The price rule of a contract with what the server says about it as a mutual fund: its name and
 * family, its kind, its loads and fees, the least amounts it takes and whether it is open to
 * investors.
 */
public class FundDetails extends PriceRule
{
	private String m_name;
	private String m_family;
	private String m_fundType;
	private String m_frontLoad;
	private String m_backLoad;
	private String m_backLoadPeriod;
	private String m_managementFee;
	private String m_minInitialInvestment;
	private String m_minSubsequentInvestment;
	private boolean m_closed;
	private boolean m_closedToNewInvestors;

	/** The fund details of a contract whose prices follow the rule. */
	public FundDetails(PriceRule rule)
	{
		super(rule);
	}

	public String getName()
	{
		return m_name;
	}

	public String getFamily()
	{
		return m_family;
	}

	public String getFundType()
	{
		return m_fundType;
	}

	public String getFrontLoad()
	{
		return m_frontLoad;
	}

	public String getBackLoad()
	{
		return m_backLoad;
	}

	public String getBackLoadPeriod()
	{
		return m_backLoadPeriod;
	}

	public String getManagementFee()
	{
		return m_managementFee;
	}

	public String getMinInitialInvestment()
	{
		return m_minInitialInvestment;
	}

	public String getMinSubsequentInvestment()
	{
		return m_minSubsequentInvestment;
	}

	public boolean isClosed()
	{
		return m_closed;
	}

	public boolean isClosedToNewInvestors()
	{
		return m_closedToNewInvestors;
	}

	/** An amount with grouped thousands, "25,000" for "25000"; text that is not a number stays. */
	public String formatAmount(String amount)
	{
		try
		{
			return java.text.NumberFormat.getIntegerInstance().format(Double.parseDouble(amount.trim()));
		}
		catch (RuntimeException e)
		{
			return amount;
		}
	}
}
