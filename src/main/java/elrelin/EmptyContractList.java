package elrelin;

/**
 * A result list with no definitions.
 */
public class EmptyContractList extends SecDefList
{
	private static final long serialVersionUID = 1L;
}
