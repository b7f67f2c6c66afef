package elrelin;

/**
 * Picks security definitions. Callers name the test accept or accepts; an implementation overrides
 * one of them.
 */
public interface SecDefFilter
{
	default boolean accept(SecDef def)
	{
		return accepts(def);
	}

	default boolean accepts(SecDef def)
	{
		return accept(def);
	}
}
