package belvalio;

/**
 * Kept up to date with the configuration of the window whose content it provides. An
 * implementation overrides one of the two methods; each hands the configuration to the other.
 */
public interface IWindowConfigurationUpdateAware
{
	default void updateWindowConfiguration(WindowConfiguration windowConfiguration)
	{
		setConfig(windowConfiguration);
	}

	default void setConfig(WindowConfiguration windowConfiguration)
	{
		updateWindowConfiguration(windowConfiguration);
	}
}
