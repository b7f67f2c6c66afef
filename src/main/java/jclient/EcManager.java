package jclient;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrorio.data.ContractCache;
import jalrorio.ConidExchangeComboKey;
import jfix.InstrumentDetails;
import jfix.SecDefKey;
import jfix.SecDefRequest;

/**
 * Keeps the security definition requests of the session, each key with the listeners that wait
 * for its answer, and the cache of combo contracts.
 */
public class EcManager {
    private final Map<SecDefKey, List<ProcessListener>> m_pending = new ConcurrentHashMap<SecDefKey, List<ProcessListener>>();
    private final ContractCache m_contractCache = new ContractCache();
    private final ComboRules m_rules = new ComboRules();

    public ContractCache getContractCache() {
        return m_contractCache;
    }

    /**
     * Registers the listener for the answer to the key; the first listener of a key sends the
     * request, and its answer goes to every listener registered until then.
     */
    public void requestSecDef(SecDefKey key, ProcessListener listener) {
        List<ProcessListener> fresh = new CopyOnWriteArrayList<ProcessListener>();
        List<ProcessListener> list = m_pending.compute(key, (k, old) -> {
            List<ProcessListener> target = old != null ? old : fresh;
            if (listener != null) {
                target.add(listener);
            }
            return target;
        });
        if (list == fresh) {
            AppContext.getInstance().requestSecDefs(key.toSecDefRequest(), key.toString(), event -> answerSecDef(key, event));
        }
    }

    private void answerSecDef(SecDefKey key, elrelin.ProcessEvent event) {
        List<ProcessListener> listeners = m_pending.remove(key);
        if (listeners != null) {
            for (ProcessListener listener : listeners) {
                listener.process(event);
            }
        }
    }

    /** Asks the server for the combo contract of the key; the request takes the answer. */
    public void requestEc(ConidExchangeComboKey key, String title, ComboEcRequest request) {
        SecDefRequest fix = key == null ? SecDefRequest.create(null, InstrumentDetails.COMBO, null, 0)
                : SecDefRequest.create(key.getSymbol(), InstrumentDetails.COMBO, key.getExchange(), key.getConid());
        AppContext.getInstance().requestSecDefs(fix, title, request);
    }

    public ComboRules getRules() {
        return m_rules;
    }

    /** As {@link #requestSecDef(SecDefKey, ProcessListener)}, at the exchange; at the key's own when it is null. */
    public void requestSecDef(SecDefKey key, String exchange, String title, ProcessListener listener) {
        requestSecDef(exchange == null ? key : SecDefKey.of(key.getSymbol(), exchange), listener);
    }

    public boolean isPending(SecDefKey key) {
        return m_pending.containsKey(key);
    }
}
