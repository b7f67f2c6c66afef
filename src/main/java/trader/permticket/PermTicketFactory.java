package trader.permticket;

/**
 * The service behind the permanent order tickets of the session.
 */
public class PermTicketFactory {
}
