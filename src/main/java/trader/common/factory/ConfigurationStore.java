package trader.common.factory;

import java.util.HashMap;
import java.util.Map;

import belvalio.WindowConfiguration;

import trader.common.SecondaryWindowSlot;

/**
 * Holds the configuration of each secondary window slot.
 */
public class ConfigurationStore implements ToolWindow
{
    private final Map<Integer, WindowConfiguration> m_configurations = new HashMap<Integer, WindowConfiguration>();

    /** Records the configuration for the slot, replacing the one it had. */
    public synchronized void configureWindow(WindowConfiguration config, SecondaryWindowSlot slot)
    {
        m_configurations.put(slot.getIndex(), config);
    }


    /** Drops the configurations when the application is shut down. */
    @Override
    public synchronized void destroyWindow(boolean forClone)
    {
        if (!forClone) {
            m_configurations.clear();
        }
    }
}
