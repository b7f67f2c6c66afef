package talrenex;

/**
 * A trade as a report line names it: its symbol and currency.
 */
public interface TradeReport {

    String symbol();

    String currency();
}
