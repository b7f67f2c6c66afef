package belvalio;

/**
 * A window that is saved with a configuration.
 */
public interface IWindowConfigurationProvider
{
	WindowConfiguration getWindowConfiguration();
}
