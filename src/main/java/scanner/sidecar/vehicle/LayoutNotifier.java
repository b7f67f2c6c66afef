package scanner.sidecar.vehicle;

/**
 * The layout state of a sidecar's column editors, under the name that the portfolio builder's
 * sidecar uses.
 */
public class LayoutNotifier extends LayoutState {
}
