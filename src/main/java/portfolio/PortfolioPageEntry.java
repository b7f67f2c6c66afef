package portfolio;

import java.util.Comparator;

/**
 * A page that the portfolio view offers. Entries sort in the order of their page types.
 */
public abstract class PortfolioPageEntry {

    /** Orders entries as their page types are declared. */
    public static final Comparator<PortfolioPageEntry> ORDER = new Comparator<PortfolioPageEntry>() {
        @Override
        public int compare(PortfolioPageEntry a, PortfolioPageEntry b) {
            return a.getPageType().compareTo(b.getPageType());
        }
    };

    private final PortfolioPageType pageType;

    protected PortfolioPageEntry(PortfolioPageType pageType) {
        this.pageType = pageType;
    }

    public PortfolioPageType getPageType() {
        return pageType;
    }

    @Override
    public String toString() {
        return pageType.name();
    }
}
