package feature.selector;

/**
 * A feature shown in the feature selector.
 */
public interface Feature extends Selectable {

    FeatureKey getKey();

    /**
     * Marks the feature changed by the user.
     *
     * @param modified true if the user changed the feature
     * @param notify true to notify the listeners at once
     */
    void setModified(boolean modified, boolean notify);

    /**
     * Notifies the listeners of the feature that it changed.
     */
    void fireChanged();
}
