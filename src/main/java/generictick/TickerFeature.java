package generictick;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import trader.common.IconSource;

/**
 * A mark that market data puts on some tickers, shown as an icon beside them where the row holds
 * a position.
 */
public final class TickerFeature {
    private final IconSource m_source;
    private final Set<String> m_tickers;

    public TickerFeature(IconSource source, Set<String> tickers) {
        m_source = source;
        m_tickers = Collections.unmodifiableSet(new HashSet<String>(tickers));
    }

    /** The icon of the mark. */
    public IconSource getSource() {
        return m_source;
    }

    /** True for a marked ticker in a row that holds a position. */
    public boolean isVisibleFor(Object positionInfo, Object ticker) {
        return positionInfo != null && ticker != null && m_tickers.contains(ticker.toString());
    }
}
