/*
 * Holds a cash amount in one currency and derives its base-currency value and its percentage of a
 * total. The constructor converts the amount through ValuationService at once, and
 * updateAmountInBase can be called again to recompute it. updatePercentage keeps Double.MAX_VALUE
 * whenever either input is unknown.
 */
package portfolio.model;

public final class RebalanceCurrencyEntry {

    private final String currency;

    private final double amount;

    /**
     * Whatever convertToBase returns is stored as is, including Double.MAX_VALUE, which
     * updatePercentage treats as unknown.
     */
    private double amountInBase = Double.MAX_VALUE;

    private double percentage = Double.MAX_VALUE;

    private final String getCurrency() {
        return currency;
    }

    private final double getAmountInBase() {
        return amountInBase;
    }

    public final double getPercentage() {
        return percentage;
    }

    private RebalanceCurrencyEntry(String currency, double amount) {
        this.currency = currency;
        this.amount = amount;
        // Computed in the constructor, so every instance has a base amount from the moment it is
        // built.
        updateAmountInBase();
    }

    public void updateAmountInBase() {
        amountInBase = ValuationService.getInstance().convertToBase(amount, currency);
    }

    public void updatePercentage(double total) {
        // Reset first, so an unknown input never leaves a stale percentage.
        percentage = Double.MAX_VALUE;
        // Example: a base amount of 500 out of a total of 2000 gives 25.0.
        if (amountInBase != Double.MAX_VALUE && total != Double.MAX_VALUE)
            percentage = 100.0D*amountInBase/total;
    }

    @Override
    public String toString() {
        return String.format("RebalanceCurrencyEntry: currency=%s amount=%.2f amountInBase=%.2f perc=%.2f",
                             new Object[]{currency, Double.valueOf(amount), Double.valueOf(amountInBase), Double.valueOf(percentage)});
    }

    RebalanceCurrencyEntry(String currency, double amount, AccessMarker marker) {
        this(currency, amount);
    }

    // Accessors for other classes of this package
    static String accessCurrency(RebalanceCurrencyEntry entry) {
        return entry.getCurrency();
    }

    static double accessAmountInBase(RebalanceCurrencyEntry entry) {
        return entry.getAmountInBase();
    }

    static double accessAmount(RebalanceCurrencyEntry entry) {
        return entry.amount;
    }
}
