package feature.benchmarker;

import feature.event.SourcedEvent;

import java.awt.Component;

public class BenchmarkerConfig extends SourcedEvent {

    /**
     * Static and shared by every model; the guards in this package take their usual path while it
     * is false.
     */
    public static boolean enabled = false;

    /**
     * Guards of the loaders and tasks of this package; false keeps their usual path.
     */
    public static boolean flag;

    /**
     * Guard of the contents and observers of this package; false keeps their usual path.
     */
    public static boolean inverted;

    public BenchmarkerConfig(Component source) {
        super(source);
    }
}
