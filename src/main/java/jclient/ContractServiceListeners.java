package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of the contract service, told when the contracts that it keeps changed.
 */
public class ContractServiceListeners {
    private final List<Runnable> m_listeners = new CopyOnWriteArrayList<Runnable>();

    public void add(Runnable listener) {
        m_listeners.add(listener);
    }

    public void notifyListeners() {
        for (Runnable listener : m_listeners) {
            listener.run();
        }
    }
}
