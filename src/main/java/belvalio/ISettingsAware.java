package belvalio;

/**
 * A part of a window that keeps settings of its own in the window's content.
 */
public interface ISettingsAware
{
	/** Shows the settings stored in the content. */
	void apply();

	/** Writes the current settings into the content. */
	void store();
}
