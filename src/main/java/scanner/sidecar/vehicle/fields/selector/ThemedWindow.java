package scanner.sidecar.vehicle.fields.selector;

/**
 * A window that takes its colours from a selector theme rather than from the look and feel.
 */
public interface ThemedWindow {
    SelectorTheme getTheme();
}
