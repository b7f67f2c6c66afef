package feature.sidecar;

/**
 * An item that a sidecar lists and lets the user select.
 */
public interface SidecarItem<I> extends SideCarItem<I> {
}
