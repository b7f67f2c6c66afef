package feature.mt.shared.history;

/**
 * One dividend of a contract's history.
 */
public class AdjustmentInfo
{
    private final double amount;
    private final String date;
    private final String currency;
    private final String symbol;
    private final String description;
    private final Adjustment.DividendPaymentType paymentType;
    private final String details;

    public AdjustmentInfo(double amount, String date, String currency, String symbol, String description,
        Adjustment.DividendPaymentType paymentType, String details)
    {
        this.amount = amount;
        this.date = date;
        this.currency = currency;
        this.symbol = symbol;
        this.description = description;
        this.paymentType = paymentType;
        this.details = details;
    }

    public double amount()
    {
        return amount;
    }

    /** The payment date, yyyyMMdd. */
    public String date()
    {
        return date;
    }

    public String currency()
    {
        return currency;
    }

    public String symbol()
    {
        return symbol;
    }

    public String description()
    {
        return description;
    }

    public Adjustment.DividendPaymentType paymentType()
    {
        return paymentType;
    }

    public String details()
    {
        return details;
    }

    @Override
    public String toString()
    {
        return date + " " + amount + " " + currency;
    }
}
