/*
 * Event sent by BenchmarkerBarManager to its UI listeners; it carries the source and a
 * BenchmarkerUiModelEvent.Type such as BAR_BOUNDS.
 */
package feature.benchmarker;

import java.util.EventObject;

public class BenchmarkerUiEvent
extends EventObject {
    private final BenchmarkerUiModelEvent.Type type;

    public BenchmarkerUiModelEvent.Type getType() {
        return this.type;
    }

    public BenchmarkerUiEvent(Object source, BenchmarkerUiModelEvent.Type type) {
        super(source);
        this.type = type;
    }
}
