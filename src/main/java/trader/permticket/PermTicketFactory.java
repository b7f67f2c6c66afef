package trader.permticket;

import trader.common.factory.ToolWindow;

/**
 * The service behind the permanent order tickets of the session.
 */
public class PermTicketFactory implements ToolWindow {
}
