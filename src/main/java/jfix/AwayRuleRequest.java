package jfix;

/**
 * Asks for the away rules of an exchange (which symbols are routed elsewhere): kind 151 in 6040
 * and the exchange in 207. The answers come back as away rule entries of that exchange.
 */
public class AwayRuleRequest extends FixRequest
{
	public static final int AWAY_RULES = 151;

	private final String m_exchangeId;

	public AwayRuleRequest(String exchangeId)
	{
		m_exchangeId = exchangeId;
	}

	@Override
	public void writeFields(StringBuffer body)
	{
		appendField(body, 6040, AWAY_RULES);
		appendField(body, 207, m_exchangeId);
	}

	@Override
	public String toString()
	{
		return "AwayRuleRequest(" + m_exchangeId + ")";
	}
}
