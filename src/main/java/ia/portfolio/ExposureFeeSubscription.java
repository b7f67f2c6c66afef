package ia.portfolio;

import com.ib.jolt.util.Consumer;

import java.util.Map;

import jalvatra.api.RiskPortfolioDescriptors.ExposureFeeMap;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The subscription of a portfolio analysis to the exposure fees of its accounts. While subscribed,
 * each map of fees published, by account, goes to the consumer.
 */
public class ExposureFeeSubscription implements DerivativeManagerHolder {
    private final Consumer<Map<String, ExposureFeeMap>> consumer;
    private volatile boolean subscribed;
    private volatile boolean destroyed;

    public ExposureFeeSubscription(Consumer<Map<String, ExposureFeeMap>> consumer) {
        this.consumer = consumer;
    }

    public void subscribe() {
        if (!destroyed)
            subscribed = true;
    }

    public void desubscribe() {
        subscribed = false;
    }

    /** Hands the fees of the accounts to the consumer while subscribed. */
    public void publish(Map<String, ExposureFeeMap> fees) {
        if (subscribed)
            consumer.consume(fees);
    }

    @Override
    public void destroy() {
        destroyed = true;
        subscribed = false;
    }
}
