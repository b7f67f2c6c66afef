package ia.ref;

import com.ib.jolt.ref.interest.Currency;
import com.ib.nia.refstore.ExchangeRateType;

import java.util.HashMap;
import java.util.Map;

import app.dependency.ValueResolver;

/**
 * The reference data of the analytics: betas of contract pairs, to which callers subscribe, and
 * the exchange rates requested for a horizon.
 */
public class ReferenceDataService extends BetaRegistry {
    private final Map<Currency, ExchangeRateType> requestedRates = new HashMap<>();

    /** Sends the beta of the pair to the listener as soon as it is known. */
    public void subscribe(ContractPair pair, ValueResolver<ContractPair, Double> listener) {
        Double beta;
        synchronized (this) {
            beta = getBeta(pair);
            addListener(pair, listener);
        }
        if (beta != null)
            listener.onValueLoaded(pair, beta);
    }

    public void unsubscribe(ContractPair pair, ValueResolver<ContractPair, Double> listener) {
        removeListener(pair, listener);
    }

    /** Asks for the rate of the currency, of the given type, over the horizon in days. */
    public synchronized void request(Currency currency, ExchangeRateType type, Integer horizon) {
        requestedRates.put(currency, type);
    }
}
