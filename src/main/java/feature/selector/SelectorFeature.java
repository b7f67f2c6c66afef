package feature.selector;

/**
 * A feature of the application that the user can switch on and off in the feature selector.
 */
public interface SelectorFeature {

    /**
     * @return identifier of the feature, stable across sessions
     */
    String getId();

    /**
     * @return true while the feature is switched on
     */
    boolean isEnabled();
}
