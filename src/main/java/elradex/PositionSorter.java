package elradex;

import jalrotor.PortfolioType;

/**
 * A named portfolio whose positions are shown in a fixed order: by symbol, then by account.
 */
public class PositionSorter extends PortfolioKey {
    private final String m_name;

    public PositionSorter(PortfolioType type, String name) {
        super(type);
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    /** Orders positions by symbol, then account; positions without a symbol come last. */
    static int compare(Decimals first, Decimals second) {
        int result = compareText(first.getSymbol(), second.getSymbol());
        return result != 0 ? result : compareText(first.getAccount(), second.getAccount());
    }

    private static int compareText(String first, String second) {
        if (first == null) {
            return second == null ? 0 : 1;
        }
        return second == null ? -1 : first.compareTo(second);
    }
}
