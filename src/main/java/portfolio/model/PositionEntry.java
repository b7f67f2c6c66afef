package portfolio.model;

/**
 * The cash that a portfolio holds in one currency.
 */
class PositionEntry {
    private final String currency;
    private final double amount;

    PositionEntry(String currency, double amount) {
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
