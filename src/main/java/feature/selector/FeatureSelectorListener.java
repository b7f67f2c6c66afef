package feature.selector;

/**
 * Listener notified about the feature events of the application.
 */
public interface FeatureSelectorListener {

    void onEvent(FeatureSelectionEvent event);
}
