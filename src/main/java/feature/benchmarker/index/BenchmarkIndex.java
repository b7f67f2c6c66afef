package feature.benchmarker.index;

import com.ib.jolt.util.Destroyable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The composition of a benchmark index: its components by conid.
 */
public class BenchmarkIndex implements Destroyable {
    private final Map<Integer, BenchmarkComponent> components = new LinkedHashMap<Integer, BenchmarkComponent>();

    protected BenchmarkIndex(Map<Integer, BenchmarkComponent> components) {
        this.components.putAll(components);
    }

    public synchronized Map<Integer, BenchmarkComponent> getComponents() {
        return Collections.unmodifiableMap(new LinkedHashMap<Integer, BenchmarkComponent>(components));
    }

    /** Drops the components whose contract is gone. */
    public synchronized void update() {
        components.values().removeIf(c -> c.getContract() == null);
    }

    @Override
    public synchronized void destroy() {
        components.clear();
    }
}
