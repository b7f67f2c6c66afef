package feature.page;

import trader.common.factory.ToolWindow;

/**
 * The pages window of the application, registered with the application factory like its other
 * windows.
 */
public class PageFactory implements ToolWindow
{
}
