package tordenex;

/**
 * A row of the basket table: the description of its contract and its exchange.
 */
public interface BasketRow {

    String getDescription();

    String getExchange();
}
