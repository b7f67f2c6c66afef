package feature.slbrates;

import trader.common.factory.ToolWindow;

/**
 * The securities-lending rates window of the application, registered with the application factory
 * like its other windows.
 */
public class SlbRates implements ToolWindow
{
}
