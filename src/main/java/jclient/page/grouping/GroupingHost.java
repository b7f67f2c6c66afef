package jclient.page.grouping;

/**
 * The page that groups its rows by trade date; it is told when a trade date changed.
 */
public interface GroupingHost {
    void onTradeDatesChanged();
}
