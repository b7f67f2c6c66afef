package scanner.sidecar.vehicle;

/**
 * What a sidecar line is shown for: the key of the filter whose values it picks.
 */
public interface SidecarUiContext {
    String getFilterKey();
}
