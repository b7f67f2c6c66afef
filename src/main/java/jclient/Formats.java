package jclient;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The formats of a contract's prices and sizes: prices with the contract's number of decimals,
 * sizes in whole units unless the contract trades in fractions.
 */
public class Formats {
    private final MarketDataContract m_contract;

    Formats(MarketDataContract contract) {
        m_contract = contract;
    }

    public DecimalFormat priceFormat() {
        return format(m_contract.getScale(), true);
    }

    /** Prices with at most the given number of decimals, without trailing zeros. */
    public DecimalFormat shortPriceFormat(int scale) {
        return format(scale, false);
    }

    public DecimalFormat sizeFormat() {
        return format(m_contract.getTradingRules().allowsFractionalSize() ? m_contract.getScale() : 0, true);
    }

    /** Sizes with at most the given number of decimals, without trailing zeros. */
    public DecimalFormat shortSizeFormat(int scale) {
        return format(scale, false);
    }

    private static DecimalFormat format(int decimals, boolean fixed) {
        DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        f.setMaximumFractionDigits(Math.max(0, decimals));
        f.setMinimumFractionDigits(fixed ? Math.max(0, decimals) : 0);
        return f;
    }
}
