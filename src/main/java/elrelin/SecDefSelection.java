package elrelin;

/**
 * The security definitions that the user picked, in the order picked.
 */
public class SecDefSelection extends SecDefList
{
	private static final long serialVersionUID = 1L;
}
