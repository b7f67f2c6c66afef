package feature.toolbox;

import trader.common.factory.Contract2;

/**
 * The toolbox window of the application, registered with the application factory like its other
 * windows.
 */
public class ToolboxPanel implements Contract2
{
}
