package solleza.xml;

import feature.mt.shared.history.Adjustment;
import feature.mt.shared.history.AdjustmentType;

/**
 * One price adjustment of a symbol (dividend, split, rollover ...), as the server reported it.
 */
public class AdjustmentEntry
{
	private final String m_name;
	private final AdjustmentType m_type;
	private final double m_value;
	private final Adjustment.DividendPaymentType m_paymentType;
	private final Adjustment.DividendDistributionType m_distributionType;

	public AdjustmentEntry(String name, AdjustmentType type, double value,
			Adjustment.DividendPaymentType paymentType, Adjustment.DividendDistributionType distributionType)
	{
		m_name = name;
		m_type = type;
		m_value = value;
		m_paymentType = paymentType;
		m_distributionType = distributionType;
	}

	public String getName()
	{
		return m_name;
	}

	public AdjustmentType getType()
	{
		return m_type;
	}

	public double getValue()
	{
		return m_value;
	}

	public Adjustment.DividendPaymentType getPaymentType()
	{
		return m_paymentType;
	}

	public Adjustment.DividendDistributionType getDistributionType()
	{
		return m_distributionType;
	}
}
