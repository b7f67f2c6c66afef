package trader.permticket;

import trader.common.factory.Contract2;

/**
 * The service behind the permanent order tickets of the session.
 */
public class PermTicketFactory implements Contract2 {
}
