package jfix;

/**
 * Hears that a model could not be loaded.
 */
public interface ModelLoadListener
{
	void onLoadFailed(String modelName, String displayName);
}
