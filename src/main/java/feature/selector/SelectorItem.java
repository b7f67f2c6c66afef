package feature.selector;

/**
 * An item picked in the feature selector.
 */
public interface SelectorItem {

    FeatureKey getKey();
}
