package feature.analystaction.ui;

import trader.common.factory.ToolWindow;

/**
 * The analyst actions window of the application, registered with the application factory like its
 * other windows.
 */
public class AnalystActionPane implements ToolWindow
{
}
