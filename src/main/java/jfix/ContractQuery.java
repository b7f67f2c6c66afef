package jfix;

/**
 * A request for contracts that is sent under a title: the description of the contracts asked for
 * and the title that the answer is shown under.
 */
public interface ContractQuery extends ContractDescriptor
{
	/** The title that the answer is shown under. */
	String getTitle();
}
