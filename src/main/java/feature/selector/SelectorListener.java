package feature.selector;

/**
 * Listener notified when an item of a selector is picked.
 */
public interface SelectorListener extends FeatureSelectorListener {

    /**
     * Called with the picked item. Listeners that only care about the event override onEvent
     * instead.
     */
    default void onSelected(SelectorItem item) {
    }

    @Override
    default void onEvent(FeatureSelectionEvent event) {
        onSelected(event);
    }
}
