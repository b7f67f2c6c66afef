package cybezo;

import solleza.xml.Query;

/**
 * The message that tells the user that the data of a query is delayed.
 */
class DelayedQueryFormatter {

    /** The message for the query's data, empty when it is not delayed. */
    String describe(Query query, boolean delayed) {
        if (!delayed) {
            return "";
        }
        String symbol = query.getSymbol();
        return "Delayed data for " + (symbol != null ? symbol : query.getContractId());
    }
}
