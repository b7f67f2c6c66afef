package feature.selector;

/**
 * Keeps the selected feature keys in step with selection events: type DESELECTED
 * removes the key, any other type adds it when absent.
 *
 */
class FeatureRemovalListener implements SelectionCallback {

    final FeatureSelector owner;

    FeatureRemovalListener(FeatureSelector aFeatureSelector) {
        owner = aFeatureSelector;
    }

    @Override
    public void onSelectionEvent(FeatureSelectionEvent event) {
        // Type DESELECTED removes the key. Any other type adds it only if it is absent.
        if (event.getType() != FeatureSelectionEvent.DESELECTED) {
            if (!FeatureSelector.getSelectedKeys(owner).contains(event.getFeature().getKey())) {
                FeatureSelector.getSelectedKeys(owner).add(event.getFeature().getKey());
            }
        } else {
            // The loop repeats until remove returns false, so every copy of the key is cleared.
            while (FeatureSelector.getSelectedKeys(owner).remove(event.getFeature().getKey())) {
                continue;
            }
        }
    }
}
