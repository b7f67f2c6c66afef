package belvalio;

/**
 * The key that rows sort by and that a named default is stored under.
 */
public interface NamedDefaultKey
{
	/** Goes back to the default sort. */
	void reset();
}
