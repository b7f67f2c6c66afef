package jclient;

import java.util.ArrayList;
import java.util.List;

import trader.common.data.ComboCallback;

/**
 * A contract that is asked for: the callbacks registered before the answer hear of it when it
 * comes, those registered later at once.
 */
public class PendingRequest implements ComboCallback {
    private final List<ComboCallback> m_callbacks = new ArrayList<ComboCallback>();
    private boolean m_done;
    private MarketDataContract m_contract;
    private String m_error;

    public void register(ComboCallback callback) {
        synchronized (this) {
            if (!m_done) {
                m_callbacks.add(callback);
                return;
            }
        }
        deliver(callback);
    }

    @Override
    public void onSuccess(MarketDataContract contract) {
        finish(contract, null);
    }

    @Override
    public void onError(String error) {
        finish(null, error);
    }

    private void finish(MarketDataContract contract, String error) {
        List<ComboCallback> waiting;
        synchronized (this) {
            if (m_done) {
                return;
            }
            m_done = true;
            m_contract = contract;
            m_error = error;
            waiting = new ArrayList<ComboCallback>(m_callbacks);
            m_callbacks.clear();
        }
        for (ComboCallback callback : waiting) {
            deliver(callback);
        }
    }

    private void deliver(ComboCallback callback) {
        if (m_error != null) {
            callback.onError(m_error);
        } else {
            callback.onSuccess(m_contract);
        }
    }
}
