package scanner.sidecar;

/**
 * Lays out the rows of a sidecar panel, such as its title, message and check box, one under the
 * other with a gap.
 */
public class PanelLayout extends ComponentListLayout {
    public PanelLayout() {
        super(5);
    }
}
