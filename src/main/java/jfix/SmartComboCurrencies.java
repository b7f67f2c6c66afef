/*
 * Parses a comma-separated list of CURRENCY:VALUE entries into a currency-to-rate map, always
 * holding a USD entry, and answers lookups, support checks and SMART pairs from it. A separate set
 * records excluded rates, filled only through addExcluded.
 */
package jfix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import jclient.AppContext;
import jutils.Util;

public class SmartComboCurrencies {

    /**
     * Key is the currency text exactly as given; a later entry for the same currency overwrites an
     * earlier one.
     */
    private final Map<String, Integer> currencyRates;
    /**
     * Independent of currencyRates; nothing here adds to it except addExcluded.
     */
    private final HashSet<Integer> excludedIds;

    public SmartComboCurrencies(String smartComboData, int defaultRate) {
        this.currencyRates = new HashMap();
        this.excludedIds = new HashSet();
        // Entries are CURRENCY:VALUE pairs separated by commas
        if (Util.isNotEmpty(smartComboData)) {
            StringTokenizer st = new StringTokenizer(smartComboData, ",");
            while (st.hasMoreTokens()) {
                String currencyEntry = st.nextToken();
                // Example: "EUR:5" gives ["EUR","5"]; "EUR" or "EUR:1:2" are skipped with a
                // warning, and "EUR:" also is, since split drops the trailing empty string.
                String[] entryParts = currencyEntry.split(":");
                if (entryParts.length != 2) {
                    Util.warn("Cannot parse smart combo currency pair: " + currencyEntry);
                    continue;
                }
                try {
                    String currency = entryParts[0];
                    // A non-numeric value such as "EUR:x" is logged and skipped; other entries are
                    // still read.
                    int rate = Integer.parseInt(entryParts[1]);
                    this.currencyRates.put(currency, rate);
                } catch (NumberFormatException ex) {
                    Util.error("Cannot parse smart combo currency pair: " + currencyEntry, ex);
                }
            }
        }
        // USD gets defaultRate only when the input gave no USD entry, so an explicit USD value
        // wins.
        if (!this.currencyRates.containsKey("USD")) {
            this.currencyRates.put("USD", defaultRate);
        }
    }

    public boolean containsRate(int rate) {
        return this.currencyRates.containsValue(rate);
    }

    public List<String> getCurrencies() {
        return new ArrayList(this.currencyRates.keySet());
    }

    public int getRate(String currency) {
        Integer rate = this.currencyRates.get(currency);
        // Unknown currencies read as 0, which isRatePositive and getSmartComboPair treat as
        // unsupported.
        return rate != null ? rate : 0;
    }

    public ConidExchangePair getSmartComboPair(String currency) {
        int rate = getRate(currency);
        // Only a warning: a pair is still built, carrying the zero or negative value.
        if (rate <= 0) {
            Util.warn("Requested for smart combo for unsupported currency: " + currency);
        }
        return new ConidExchangePair(rate, "SMART");
    }

    public boolean isSupportedCurrency(String currency, boolean decimalRounding, boolean autoRetry) {
        // USD is accepted before the global setting is checked; other currencies need both the
        // setting and a parsed entry, and the two boolean parameters do not affect the result.
        if ("USD".equals(currency)) {
            return true;
        }
        if (!AppContext.instance().getSettings().isNonUsdSmartComboEnabled()) {
            return false;
        }
        return this.currencyRates.containsKey(currency);
    }

    public boolean isRatePositive(String currency) {
        int rate = getRate(currency);
        return rate > 0;
    }

    public void addExcluded(int rate) {
        this.excludedIds.add(rate);
    }

    public boolean isExcluded(int rate) {
        return this.excludedIds.contains(rate);
    }
}
