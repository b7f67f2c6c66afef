package feature.aggbook.ui;

import trader.common.factory.ToolWindow;

/**
 * The aggregate book window of the application, registered with the application factory like its
 * other windows.
 */
public class AggregateBookPane implements ToolWindow
{
}
