package jclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jalrotor.models.Callback;

/**
 * The ideal models of the session by name. A model is created once; it counts as populated once
 * the transfers that fund it went ahead, and the subscribers of the model hear it then.
 */
public class IdealModels {
    private final Set<String> m_models = new HashSet<String>();
    private final Set<String> m_populated = new HashSet<String>();
    private final Map<String, List<Callback<Boolean>>> m_subscribers = new HashMap<String, List<Callback<Boolean>>>();

    /** Creates the model; false when it exists already. */
    public synchronized boolean create(String model) {
        return model != null && m_models.add(model);
    }

    /** The callback hears true once the model is populated, at once when it is already. */
    public void subscribe(String model, Callback<Boolean> callback) {
        synchronized (this) {
            if (!m_populated.contains(model)) {
                List<Callback<Boolean>> subscribers = m_subscribers.get(model);
                if (subscribers == null) {
                    subscribers = new ArrayList<Callback<Boolean>>();
                    m_subscribers.put(model, subscribers);
                }
                subscribers.add(callback);
                return;
            }
        }
        callback.execute(Boolean.TRUE);
    }

    /** Marks the model populated and tells its subscribers. */
    public void setPopulated(String model) {
        List<Callback<Boolean>> subscribers;
        synchronized (this) {
            m_models.add(model);
            m_populated.add(model);
            subscribers = m_subscribers.remove(model);
        }
        if (subscribers != null) {
            for (Callback<Boolean> subscriber : subscribers) {
                subscriber.execute(Boolean.TRUE);
            }
        }
    }
}
