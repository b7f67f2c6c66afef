package feature.configure.order.algo;

import java.util.Map;

import norrivio.algo.AlgoAttributeMap;

/**
 * The algo parameters that an order default presets, each value under its parameter name.
 */
public class AlgoAttributePresetMap extends AlgoAttributeMap {

    private static final long serialVersionUID = 1L;

    public AlgoAttributePresetMap() {
    }

    public AlgoAttributePresetMap(Map<String, String> attributes) {
        if (attributes != null) {
            putAll(attributes);
        }
    }

    public boolean hasAttributes() {
        return !isEmpty();
    }

    /** Replaces the parameters with those of the other map. */
    public void copyFrom(AlgoAttributePresetMap other) {
        clear();
        putAll(other);
    }
}
