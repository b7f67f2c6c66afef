package jfix;

/**
 * An execution report (35=8) of an account: execution id 17, order id 37, symbol 55, side 54,
 * last quantity 32 and last price 31, with the other fields of the message.
 */
public class ExecutionReport
{
	private final FixMessage m_message;

	public ExecutionReport(FixMessage message)
	{
		m_message = message;
	}

	@Override
	public String toString()
	{
		return "ExecutionReport(17=" + m_message.getFirst("17") + " 37=" + m_message.getFirst("37") + " 55="
				+ m_message.getFirst("55") + " 54=" + m_message.getFirst("54") + " 32=" + m_message.getFirst("32") + " 31="
				+ m_message.getFirst("31") + ")";
	}
}
