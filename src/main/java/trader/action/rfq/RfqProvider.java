package trader.action.rfq;

/**
 * A page that takes requests for quotes.
 */
public interface RfqProvider {
	RfqHandler getRfqHandler();
}
