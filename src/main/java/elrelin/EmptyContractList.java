package elrelin;

/**
 * A result list with no definitions.
 */
public class EmptyContractList extends OrderSettings2
{
	private static final long serialVersionUID = 1L;
}
