package scanner.sidecar;

/**
 * Lays out the parts of a sidecar header or side panel one under the other with a gap.
 */
public class SidecarLayout extends ComponentListLayout {
    public SidecarLayout() {
        super(4);
    }
}
