package feature.search.local;

import feature.search.SearchEntryBase;
import feature.search.SearchOptions;

/**
 * An entry that a provider found: a symbol and the value shown for it.
 */
public class LocalSearchItem extends SearchEntryBase {
    private final String m_symbol;
    private final String m_value;

    /**
     * @param options the options of the search, null for the defaults
     */
    public LocalSearchItem(LocalSearchContext context, String symbol, String value, SearchOptions options) {
        super(context, options, 1);
        m_symbol = symbol;
        m_value = value;
    }

    public String getSymbol() {
        return m_symbol;
    }

    public String getValue() {
        return m_value;
    }

    @Override
    public String toString() {
        return m_symbol + " " + m_value;
    }
}
