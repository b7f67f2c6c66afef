package trader.rebalance.data;

/**
 * Small decorator to hold more information on Net Liquidation,
 * currently the currency and the current base value
 */
public final class NetLiquidation {
    /** placeholder for an unknown net liquidation */
    public static final NetLiquidation UNLIMITED = new NetLiquidation(Double.MAX_VALUE, "USD"); //$NON-NLS-1$

    /** value amount in the currency, e.g. 1000 USD */
    private final double amount;
    /** the currency of the amount */
    private final String currency;
    /**
     * cached base value, computed on first use
     */
    private double cachedValue = Double.MAX_VALUE;

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Net liquidation in the base currency.
     */
    public NetLiquidation(double amount) {
        // The base currency is read from the account manager when the object is built.
        this(amount, AccountNetLiqData.getSharedApi().getAccountManager().getBaseCurrency());
    }

    public NetLiquidation(double amount, String currency) {
        this.amount = amount;
        this.currency = currency;
    }

    /**
     * False for UNLIMITED and for any amount of Double.MAX_VALUE.
     */
    public boolean isValid() {
        return this != UNLIMITED && amount != Double.MAX_VALUE;
    }

    /**
     * @return the base value
     */
    public double getBaseValue() {
        // Double.MAX_VALUE marks "not cached yet".
        if (cachedValue != Double.MAX_VALUE)
            return cachedValue;
        double rate = AccountNetLiqData.getSharedApi().getAccountManager().getExchangeRate(currency);
        // With an unknown amount or rate, the raw amount is returned and nothing is cached, so a
        // later call can retry. For example, 1000 at rate 1.1 caches 1100.
        return amount == Double.MAX_VALUE || rate == Double.MAX_VALUE
            ? amount
            : (this.cachedValue = rate * this.amount);
    }

    @Override
    public String toString() {
        // The amount is cut to a whole number, e.g. 1234.9 shows as 1234.
        return "NetLiq: " + (long) amount + " " + currency;
    }
}
