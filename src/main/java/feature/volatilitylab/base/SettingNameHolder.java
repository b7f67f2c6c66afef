package feature.volatilitylab.base;

/**
 * A volatility lab content that shows a named setting.
 */
public interface SettingNameHolder
{
	String getName();

	void setName(String name);
}
