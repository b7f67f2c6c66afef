/*
 * Margin callback for requestConfirm: when margin info arrives, it sets a price range built from
 * that info on the owner's current result, then answers the confirm listener with true.
 */
package feature.pb.data.order;

import feature.backtesting.data.MarginInfo;
import feature.backtesting.data.PriceRange;

import jalrotor.models.Callback;

class OrderCompletionListener implements Callback<MarginInfo> {
    final Callback listener;
    final OrderHandlerBase owner;

    OrderCompletionListener(OrderHandlerBase owner, Callback listener) {
	this.owner = owner;
	this.listener = listener;
    }

    @Override
    public void execute(MarginInfo summary) {
	OrderHandlerBase.resultOf(this.owner).setPriceRange(new PriceRange(summary));
	this.listener.execute(true);
    }

}
