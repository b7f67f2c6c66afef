package feature.toolbox;

import trader.common.factory.ToolWindow;

/**
 * The toolbox window of the application, registered with the application factory like its other
 * windows.
 */
public class ToolboxPanel implements ToolWindow
{
}
