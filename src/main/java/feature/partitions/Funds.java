package feature.partitions;

/**
 * An amount of money in a currency, such as the funds available for an investment.
 */
public class Funds {

    private final double amount;
    private final String currency;

    public Funds(double amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return amount + " " + currency;
    }
}
