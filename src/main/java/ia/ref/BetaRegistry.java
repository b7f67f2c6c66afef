package ia.ref;

import com.ib.jolt.ref.time.Expiry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dependency.ValueResolver;

/**
 * The betas of contract pairs as of one date, and the listeners waiting for betas not known yet.
 */
public class BetaRegistry implements ReferenceData {
    private final Map<ContractPair, Double> betas = new HashMap<>();
    private final Map<ContractPair, List<ValueResolver<ContractPair, Double>>> listeners = new HashMap<>();
    private Expiry asOf;

    /** The date the betas are valid for, or null before any arrived. */
    public synchronized Expiry getAsOf() {
        return asOf;
    }

    @Override
    public synchronized Double getBeta(ContractPair pair) {
        return betas.get(pair);
    }

    public synchronized void addListener(ContractPair pair, ValueResolver<ContractPair, Double> listener) {
        listeners.computeIfAbsent(pair, k -> new ArrayList<>()).add(listener);
    }

    public synchronized void removeListener(ContractPair pair, ValueResolver<ContractPair, Double> listener) {
        List<ValueResolver<ContractPair, Double>> list = listeners.get(pair);
        if (list != null && list.remove(listener) && list.isEmpty())
            listeners.remove(pair);
    }

    /** Stores the beta and tells the pair's listeners. */
    public void onBeta(ContractPair pair, Double beta, Expiry date) {
        List<ValueResolver<ContractPair, Double>> waiting;
        synchronized (this) {
            betas.put(pair, beta);
            asOf = date;
            List<ValueResolver<ContractPair, Double>> list = listeners.get(pair);
            waiting = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (ValueResolver<ContractPair, Double> listener : waiting)
            listener.onValueLoaded(pair, beta);
    }

    /** Tells the pair's listeners that its beta cannot be had. */
    public void onError(ContractPair pair, String message) {
        List<ValueResolver<ContractPair, Double>> waiting;
        synchronized (this) {
            List<ValueResolver<ContractPair, Double>> list = listeners.get(pair);
            waiting = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        for (ValueResolver<ContractPair, Double> listener : waiting)
            listener.onValueFailed(pair, message);
    }
}
