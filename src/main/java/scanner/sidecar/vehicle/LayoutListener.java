package scanner.sidecar.vehicle;

/**
 * A listener of the layout changes of the sidecar scanner's column editors.
 */
public interface LayoutListener extends LayoutChangeListener {
}
