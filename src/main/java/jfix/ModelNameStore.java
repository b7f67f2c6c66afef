package jfix;

/**
 * Keeps the names that the user gave to the models of an account.
 */
public interface ModelNameStore
{
	/** Gives the model the name. */
	void update(String modelCode, String name);
}
