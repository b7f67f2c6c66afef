package feature.volatilitylab.base;

import trader.common.factory.ToolWindow;

/**
 * The volatility lab windows of the application, registered with the application factory like
 * its other windows.
 */
public class VolatilityLabBase implements ToolWindow
{
}
