/*
 * Stores one extra setting of a window's configuration under a fixed key: the window group of the
 * search component. getOrCreate fetches it from a WindowConfiguration, adding a new instance first
 * when none exists, so callers can then read or set the group.
 */
package belvalio;

import jxmlable.DontObfuscate;

public class ContractSearchConfiguration extends ExtendedConfiguration implements DontObfuscate
{
    public static final String KEY = "ContractSearchConfiguration";

    private WindowGroup m_searchComponentGroup;

    public WindowGroup getSearchComponentGroup()
    {
        return m_searchComponentGroup;
    }

    public void setSearchComponentGroup(WindowGroup searchComponentGroup)
    {
        m_searchComponentGroup = searchComponentGroup;
    }

    /**
     * When nothing is stored under KEY, a new instance with a null group is stored, so later calls
     * return that same object; any other type stored under KEY makes the cast throw
     * ClassCastException.
     */
    public static ContractSearchConfiguration getOrCreate(WindowConfiguration windowConfiguration)
    {
        ContractSearchConfiguration config = (ContractSearchConfiguration) windowConfiguration.getExtendedConfiguration(KEY);
        if (config == null) {
            config = new ContractSearchConfiguration();
            windowConfiguration.putExtendedConfiguration(KEY, config);
        }

        return config;
    }
}
