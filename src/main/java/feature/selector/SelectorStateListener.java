package feature.selector;

/**
 * Hears that a feature of the feature selector changed.
 */
public interface SelectorStateListener {

    void onSelectorChanged(SelectorState state);
}
