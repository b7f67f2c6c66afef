package feature.optionselector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.MarketDataContract;

/**
 * The options that an option selector offers, all on one underlying.
 */
public class OfferedOptions {
    private final MarketDataContract m_underlying;
    private final List<MarketDataContract> m_options;

    public OfferedOptions(MarketDataContract underlying, List<MarketDataContract> options) {
        m_underlying = underlying;
        m_options = Collections.unmodifiableList(new ArrayList<MarketDataContract>(options));
    }

    public MarketDataContract getUnderlying() {
        return m_underlying;
    }

    public List<MarketDataContract> getOptions() {
        return m_options;
    }
}
