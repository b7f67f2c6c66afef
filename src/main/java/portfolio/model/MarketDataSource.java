package portfolio.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import jclient.MarketDataContract;

/**
 * The market prices that a model portfolio of one category is valued with, by contract id.
 */
public class MarketDataSource {
    private final String category;
    private final Map<Integer, Double> prices = new HashMap<>();

    public MarketDataSource(String category) {
        this.category = category;
    }

    /** The key that listeners of the category are registered under. */
    public String getKey() {
        return category;
    }

    public synchronized void setPrice(MarketDataContract contract, double price) {
        prices.put(contract.getConid(), price);
    }

    /** The price of the contract, or Double.MAX_VALUE while it is not known. */
    public synchronized double getPrice(MarketDataContract contract) {
        Double price = prices.get(contract.getConid());
        return price == null ? Double.MAX_VALUE : price;
    }

    public synchronized Map<Integer, Double> getPrices() {
        return Collections.unmodifiableMap(new HashMap<>(prices));
    }

    @Override
    public String toString() {
        return "prices[" + category + "]";
    }
}
