package belvalio;

/**
 * The contents of the windows of a kind, kept by the key of each window instance.
 */
public interface IWintabConfigurationMap
{
	/** The content kept under the key; null when there is none. */
	Object get(String key);

	/** Keeps the content under the key, in place of one kept before. */
	void put(String key, Object content);
}
