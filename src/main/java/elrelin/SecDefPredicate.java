package elrelin;

/**
 * Tells whether a security definition is wanted.
 */
public interface SecDefPredicate
{
	boolean accept(SecDef def);
}
