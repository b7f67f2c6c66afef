package feature.integratedticket;

import trader.common.factory.ToolWindow;

/**
 * The integrated order tickets window of the application, registered with the application factory
 * like its other windows.
 */
public class IntegratedTicketFactory implements ToolWindow
{
}
