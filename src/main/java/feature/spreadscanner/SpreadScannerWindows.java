package feature.spreadscanner;

import trader.common.factory.ToolWindow;
import trader.configuration.data.ConfigContext;

/**
 * The spread scanner windows of the application, registered with the application factory like
 * its other windows.
 */
public class SpreadScannerWindows implements ToolWindow
{
    private final SpreadScannerConfig m_config = new SpreadScannerConfig();
    private final SpreadScannerConfigurable m_configurable = new SpreadScannerConfigurable(new ConfigContext(), m_config);

    /** The configuration page of the scanners' settings. */
    public SpreadScannerConfigurable getConfigurable()
    {
        return m_configurable;
    }
}
