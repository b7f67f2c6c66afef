package feature.benchmarker;

import feature.event.SourcedEvent;

import java.awt.Component;

public class BenchmarkerConfig extends SourcedEvent {

    /**
     * Static and shared by every model; the guards in this package take their usual path while it
     * is false.
     */
    public static boolean enabled = false;

    public BenchmarkerConfig(Component source) {
        super(source);
    }
}
