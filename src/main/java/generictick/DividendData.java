package generictick;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

import jclient.MarketDataContract;

/**
 * The dividends of an underlying as market data gives them: amounts by ex-date (yyyyMMdd), known
 * up to a last date.
 */
public final class DividendData {
    private final SortedMap<String, Double> m_amountsByExDate;
    private final String m_knownUntil;

    /**
     * @param knownUntil the last day (yyyyMMdd) the dividends are known for
     */
    public DividendData(SortedMap<String, Double> amountsByExDate, String knownUntil) {
        m_amountsByExDate = Collections.unmodifiableSortedMap(new TreeMap<String, Double>(amountsByExDate));
        m_knownUntil = knownUntil;
    }

    /** True when the dividends are known up to the expiry date (yyyyMMdd) or later. */
    public boolean isValidFor(String expiryDate) {
        return m_knownUntil != null && expiryDate != null && m_knownUntil.compareTo(expiryDate) >= 0;
    }

    /** The amounts by ex-date (yyyyMMdd), in date order. */
    public SortedMap<String, Double> getAmountsByExDate() {
        return m_amountsByExDate;
    }

    /** The amount that goes ex on the day (yyyyMMdd), or null when there is none. */
    public Double getAmount(String exDate) {
        return exDate == null ? null : m_amountsByExDate.get(exDate);
    }

    /** True for null and for data without dividends. */
    public static boolean isEmpty(DividendData data) {
        return data == null || data.m_amountsByExDate.isEmpty();
    }

    /** True when market data gives dividends for the contract. */
    public static boolean isSupported(MarketDataContract contract) {
        return contract != null && contract.getTickData() != null && contract.getTickData().getDividendData() != null;
    }
}
