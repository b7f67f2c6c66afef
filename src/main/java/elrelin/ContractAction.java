package elrelin;

/**
 * Work done on each security definition of a list, such as filling in a value.
 */
public interface ContractAction
{
	void apply(SecDef contract);
}
