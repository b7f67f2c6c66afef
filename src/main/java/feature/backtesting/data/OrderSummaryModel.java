package feature.backtesting.data;

/**
 * Something that sums up orders.
 */
public interface OrderSummaryModel {

    OrderTotals getTotals();
}
