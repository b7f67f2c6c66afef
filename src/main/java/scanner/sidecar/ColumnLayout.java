package scanner.sidecar;

/**
 * Stacks the children of a container in one column, without gaps.
 */
public class ColumnLayout extends ComponentListLayout {
    public ColumnLayout() {
        super(0);
    }
}
