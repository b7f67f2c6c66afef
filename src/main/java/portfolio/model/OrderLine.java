package portfolio.model;

import java.util.Formatter;

import jclient.MarketDataContract;

/**
 * One line of the order plan that an investment logs: what is ordered, on which side, how much,
 * at what price and conversion rate.
 */
class OrderLine {
    private static final String FORMAT = "%-12s %-30s %-5s %4s %10s %14s %12s%n";

    private final Object id;
    private final MarketDataContract contract;
    private final boolean roundUp;
    private final char side;
    private final int quantity;
    private final double price;
    private final double rate;

    OrderLine(Object id, MarketDataContract contract, boolean roundUp, char side, int quantity, double price, double rate) {
        this.id = id;
        this.contract = contract;
        this.roundUp = roundUp;
        this.side = side;
        this.quantity = quantity;
        this.price = price;
        this.rate = rate;
    }

    static String header() {
        return String.format(FORMAT, "Id", "Contract", "Round", "Side", "Quantity", "Price", "Rate");
    }

    void format(Formatter formatter) {
        formatter.format(FORMAT, id, contract, roundUp ? "up" : "down", side, quantity,
                price == Double.MAX_VALUE ? "" : String.format("%.4f", price), String.format("%.6f", rate));
    }
}
