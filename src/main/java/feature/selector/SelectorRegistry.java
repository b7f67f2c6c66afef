package feature.selector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which feature each hotkey action class requires.
 */
public final class SelectorRegistry {

    private static final Map<Class<?>, SelectorFeature> selectors = new ConcurrentHashMap<Class<?>, SelectorFeature>();

    private SelectorRegistry() {
    }

    /**
     * Registers the feature of the action class; a null feature removes the entry.
     */
    public static void register(Class<?> actionClass, SelectorFeature selector) {
        if (actionClass == null) {
            return;
        }
        if (selector == null) {
            selectors.remove(actionClass);
        } else {
            selectors.put(actionClass, selector);
        }
    }

    /**
     * @return the feature registered for the action class, null if none is
     */
    public static SelectorFeature find(Class<?> actionClass) {
        return actionClass == null ? null : selectors.get(actionClass);
    }
}
