package jclient.page.grouping;

/**
 * A page model that groups its rows by trade date.
 */
public interface GroupingModel {
    /** The trade dates of the accounts. */
    TradeDateGroupingModel getTradeDateSource();
}
