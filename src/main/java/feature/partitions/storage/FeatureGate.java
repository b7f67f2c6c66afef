package feature.partitions.storage;

import jalrotor.def.AccountSpec;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jutils.ErrorLog;
import jutils.async.AsyncListener;

/**
 * The storage of the properties of the partitions' models. Stored properties are kept per account
 * spec; storing one also sends the model's configuration request, and the store is confirmed when
 * the server answers it.
 */
public final class FeatureGate {

    private static final FeatureGate INSTANCE = new FeatureGate();

    private final AtomicInteger nextRequestId = new AtomicInteger();
    private final Map<AccountSpec, Map<String, String>> properties = new HashMap<>();
    private final Map<Integer, AsyncListener<Boolean>> pending = new HashMap<>();

    private FeatureGate() {
    }

    public static FeatureGate getInstance() {
        return INSTANCE;
    }

    /** The receiver of the server's answers to the configuration requests. */
    static FeatureGate dispatcher() {
        return INSTANCE;
    }

    /** Stores the properties of the model; the callback learns when the server confirmed it. */
    public void store(AccountSpec spec, Map<String, String> values, AsyncListener<Boolean> callback) {
        int requestId = nextRequestId.incrementAndGet();
        synchronized (this) {
            properties.put(spec, new HashMap<>(values));
            pending.put(requestId, callback);
        }
        PartitionsConfigHandler.sendConfigRequest(FixFAConfigXmlRequest.createForStrategy(requestId, spec));
    }

    /** Hands the callback the stored properties of the model, empty when none were stored. */
    public void load(AccountSpec spec, AsyncListener<Map<String, String>> callback) {
        Map<String, String> known;
        synchronized (this) {
            known = properties.get(spec);
        }
        callback.onResult(known == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(known));
    }

    void onResponse(FixFAConfigXmlResponse response) {
        AsyncListener<Boolean> callback;
        synchronized (this) {
            callback = pending.remove(response.getRequestId());
        }
        if (callback == null) {
            ErrorLog.warn("No request waits for " + response);
            return;
        }
        callback.onResult(Boolean.TRUE);
    }
}
