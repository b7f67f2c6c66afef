package feature.watchlist;

/**
 * The chart comparison that a watchlist change carries: whether it was changed, and the layout
 * that it shows.
 */
public interface ChartComparison {
    boolean isModified();

    String getLayoutName();
}
