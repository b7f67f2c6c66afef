package portfolio.model;

/**
 * A cash position of a model in one currency.
 */
class CurrencyPosition {
    private final String currency;
    private final double amount;

    CurrencyPosition(String currency, double amount) {
        this.currency = currency;
        this.amount = amount;
    }

    static String accessCurrency(CurrencyPosition position) {
        return position.currency;
    }

    static double accessAmount(CurrencyPosition position) {
        return position.amount;
    }

    @Override
    public String toString() {
        return amount + " " + currency;
    }
}
