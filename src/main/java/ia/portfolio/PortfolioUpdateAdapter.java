/*
 * Bridges portfolio update events to a consumer. Each update's item array is wrapped as a list,
 * converted by PortfolioConverter and passed to the consumer in one call.
 */
package ia.portfolio;

import com.ib.jolt.util.Consumer;

import jalrotor.PortfolioItem;
import jalrotor.PortfolioUpdateListener;

import java.util.Arrays;

class PortfolioUpdateAdapter extends PortfolioUpdateListener {
    final PortfolioProvider owner;
    final Consumer consumer;

    PortfolioUpdateAdapter(PortfolioProvider owner, Consumer consumer) {
        this.owner = owner;
        this.consumer = consumer;
    }

    @Override
    public void onPortfoliosUpdated(PortfolioItem[] items) {
        consumer.consume(PortfolioConverter.convert(Arrays.asList(items)));
    }
}
