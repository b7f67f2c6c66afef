package ia.portfolio;

import com.ib.jolt.util.Consumer;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The subscription of a portfolio analysis to the exposure fee of its account. While subscribed,
 * each fee published goes to the consumer.
 */
public class ExposureFeeSubscription implements DerivativeManagerHolder {
    private final Consumer<Double> consumer;
    private volatile boolean subscribed;
    private volatile boolean destroyed;

    public ExposureFeeSubscription(Consumer<Double> consumer) {
        this.consumer = consumer;
    }

    public void subscribe() {
        if (!destroyed)
            subscribed = true;
    }

    public void desubscribe() {
        subscribed = false;
    }

    /** Hands the fee to the consumer while subscribed. */
    public void publish(double fee) {
        if (subscribed)
            consumer.consume(fee);
    }

    @Override
    public void destroy() {
        destroyed = true;
        subscribed = false;
    }
}
