package scanner.sidecar;

/**
 * Stacks the children of a sidecar list with a small gap between them.
 */
public class StackLayout extends ComponentListLayout {
    public StackLayout() {
        super(2);
    }
}
