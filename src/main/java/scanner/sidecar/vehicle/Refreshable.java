package scanner.sidecar.vehicle;

/**
 * Shows the selectors of a model again after the model changed.
 */
interface Refreshable {
    void refreshSelectors();

    /** The model whose selectors are refreshed. */
    Object getModel();
}
