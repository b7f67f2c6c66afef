package feature.selector;

/**
 * Receives the selection events of the feature selector.
 */
public interface SelectionCallback {

    void onSelectionEvent(FeatureSelectionEvent event);
}
