package feature.dividends;

import optionmodel.Expiry;

/**
 * One dividend payment of a contract: amount and currency, and the ex-date from which a buyer no
 * longer gets it.
 */
public class DividendPayment implements Comparable<DividendPayment> {
    private final double amount;
    private final Expiry exDate;
    private final String currency;
    private final String symbol;
    private final String description;
    private final boolean special;
    private final String details;

    public DividendPayment(double amount, Expiry exDate, String currency, String symbol, String description,
            boolean special, String details) {
        this.amount = amount;
        this.exDate = exDate;
        this.currency = currency;
        this.symbol = symbol;
        this.description = description;
        this.special = special;
        this.details = details;
    }

    public double getAmount() {
        return amount;
    }

    public double amount() {
        return getAmount();
    }

    public String getCurrency() {
        return currency;
    }

    /** The ex-date, or null when it is not known. */
    public Expiry exDate() {
        return exDate;
    }

    /** The ex-date as yyyymmdd, or null when it is not known. */
    public String getExDate() {
        return exDate == null || exDate.getCalendar() == null ? null : exDate.getYyyymmdd();
    }

    public boolean isSpecial() {
        return special;
    }

    /**
     * True when the payment matters for a contract expiring on the date (yyyymmdd...): its ex-date
     * is on or before the expiry.
     */
    public boolean isValidFor(String expiryDate) {
        String ex = getExDate();
        if (ex == null || expiryDate == null || expiryDate.length() < 8) {
            return true;
        }
        return ex.compareTo(expiryDate.substring(0, 8)) <= 0;
    }

    /** Orders by ex-date, unknown dates last. */
    @Override
    public int compareTo(DividendPayment o) {
        String a = getExDate();
        String b = o.getExDate();
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? 1 : -1;
        }
        return a.compareTo(b);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        text.append(amount);
        if (currency != null) {
            text.append(' ').append(currency);
        }
        if (getExDate() != null) {
            text.append(' ').append(getExDate());
        }
        if (special) {
            text.append(" special");
        }
        if (symbol != null && description != null) {
            text.append(" (").append(symbol).append(": ").append(description).append(')');
        }
        if (details != null) {
            text.append(' ').append(details);
        }
        return text.toString();
    }
}
