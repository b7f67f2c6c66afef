package portfolio.model;

/**
 * The cash that a portfolio holds in one currency.
 */
class CurrencyEntry {
    private final String currency;
    private final double amount;

    CurrencyEntry(String currency, double amount) {
        this.currency = currency;
        this.amount = amount;
    }

    String getCurrency() {
        return currency;
    }

    double getAmount() {
        return amount;
    }

    @Override
    public String toString() {
        return amount + " " + currency;
    }
}
