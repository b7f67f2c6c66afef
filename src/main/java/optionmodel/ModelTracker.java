package optionmodel;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Keeps the option trader models that are active, so that model calculations run only for them.
 */
public class ModelTracker {
    private final Set<Object> m_active = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));

    /** Marks the model active or not active. */
    public void update(Object model, boolean active) {
        if (active) {
            m_active.add(model);
        } else {
            m_active.remove(model);
        }
    }

    public boolean isActive(Object model) {
        return m_active.contains(model);
    }
}
