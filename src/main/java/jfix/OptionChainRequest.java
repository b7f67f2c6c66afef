package jfix;

/**
 * A security definition request for the option chain of an underlying: tag 6996 = 1 asks for the
 * months and strikes of the options instead of the underlying's own definition.
 */
public class OptionChainRequest extends SecDefRequest
{
	public static final int OPTION_CHAIN = 6996;

	/** The chain of the symbol's options; the type and exchange are those of the underlying. */
	public static OptionChainRequest create(String symbol, InstrumentDetails underlyingType, String exchange, int contractId)
	{
		OptionChainRequest request = new OptionChainRequest();
		request.init(symbol, underlyingType, exchange, contractId);
		return request;
	}

	@Override
	public void writeBody(StringBuffer sb)
	{
		super.writeBody(sb);
		appendField(sb, OPTION_CHAIN, 1);
	}
}
