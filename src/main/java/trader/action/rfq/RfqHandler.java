package trader.action.rfq;

/**
 * Handles requests for quotes made from a page.
 */
public interface RfqHandler {
}
