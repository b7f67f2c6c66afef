package feature.crossentry;

import trader.common.factory.ToolWindow;

/**
 * The cross order entry window of the application, registered with the application factory like its
 * other windows.
 */
public class CrossEntryFactory implements ToolWindow
{
}
