package elradex;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;

import com.ib.jolt.util.Destroyable;

import app.dependency.ValueResolver;

import jalrotor.models.Callback;

import jclient.MarketDataContract;

import jfix.ExchangeSelection;

/**
 * Finds the option expiries of an underlying from its option chain.
 */
public class ExpiryResolver {

    /**
     * The expiries go to the resolver once the chain is known, or the reason there are none.
     * Destroying the returned subscription drops an answer that has not come yet.
     */
    public Destroyable resolve(final MarketDataContract underlying, final ValueResolver<MarketDataContract, Set<String>> resolver) {
        final AtomicBoolean waiting = new AtomicBoolean(true);
        underlying.requestExchangeSelection(new Callback<ExchangeSelection>() {
            @Override
            public void execute(ExchangeSelection selection) {
                if (!waiting.getAndSet(false)) {
                    return;
                }
                List<String> expiries = selection == null ? null : selection.getExpiries();
                if (expiries == null || expiries.isEmpty()) {
                    resolver.onError(underlying, "No option expiries for " + underlying.getSymbol());
                } else {
                    resolver.onValue(underlying, new TreeSet<String>(expiries));
                }
            }
        });
        return () -> waiting.set(false);
    }
}
