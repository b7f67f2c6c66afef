package jfix;

/**
 * A description of a contract by which a security definition can be requested.
 */
public interface ContractDescriptor
{
	String getSymbol();

	String getExchange();

	String getLocalSymbol();

	InstrumentDetails getKind();

	/** The contract's id, or 0 when it is not known. */
	int getId();
}
