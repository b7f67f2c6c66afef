package feature.selector;

/**
 * Adds the event's feature to the registry when it is absent, otherwise
 * updates it.
 *
 */
class FeatureSelectionListener implements SelectionCallback {
    final FeatureSelector host;

    FeatureSelectionListener(FeatureSelector feature) {
        host = feature;
    }

    @Override
    public void onSelectionEvent(FeatureSelectionEvent event) {
        // A feature is added on its first event and updated on every later one, so the registry
        // holds it at most once.
        if (!FeatureSelector.getFeatureRegistry(host).contains(event.getFeature())) {
            FeatureSelector.getFeatureRegistry(host).add(event.getFeature());
            return;
        }
        FeatureSelector.getFeatureRegistry(host).update(event.getFeature());
    }
}
