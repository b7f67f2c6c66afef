package elrelin;

/**
 * The security definitions that the user picked, in the order picked.
 */
public class SecDefSelection extends OrderSettings2
{
	private static final long serialVersionUID = 1L;
}
