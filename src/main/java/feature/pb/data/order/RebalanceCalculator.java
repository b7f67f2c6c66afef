package feature.pb.data.order;

import feature.backtesting.data.PositionRow;
import feature.backtesting.data.RebalanceData;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.List;

import jclient.Quote;

import trader.order.OrderSource;

/**
 * Calculates the orders of a rebalance: each position of the rebalance data is brought from the
 * quantity held to its target, and an amount to invest is spread over the positions in
 * proportion to their target value. Buys and sells go to the listener, without margin.
 */
class RebalanceCalculator {
    private static final char BUY = '1';
    private static final char SELL = '2';

    void calculate(AccountSpec account, InvestmentOrderStrategy strategy, double amount, RebalanceData data, OrderListener listener) {
	List<PositionRow> positions = data.filterPositions(RebalanceData.FILTER_ALL);
	double targetValue = 0;
	for (PositionRow row : positions) {
	    targetValue += Math.abs(row.getTargetQuantity() * row.getPrice());
	}
	List<OrderItem> buys = new ArrayList<OrderItem>();
	List<OrderItem> sells = new ArrayList<OrderItem>();
	for (PositionRow row : positions) {
	    double target = row.getTargetQuantity();
	    // The amount buys more of each position as its share of the target value, at its price.
	    if (amount != 0 && targetValue > 0 && row.getPrice() > 0) {
		target += amount * Math.abs(target * row.getPrice()) / targetValue / row.getPrice();
	    }
	    long quantity = Math.round(target) - row.getQuantity();
	    if (quantity == 0) {
		continue;
	    }
	    Quote order = new Quote(row.getContract(), OrderSource.PORTFOLIO_BUILDER);
	    order.setAccountSpec(account);
	    order.setSide(quantity > 0 ? BUY : SELL);
	    order.setQuantity(Math.abs(quantity));
	    (quantity > 0 ? buys : sells).add(new OrderItem(order));
	}
	listener.forwardResult(buys, sells, null);
    }
}
