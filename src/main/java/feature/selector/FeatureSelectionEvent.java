package feature.selector;

/**
 * Event telling that a feature was selected, deselected or changed.
 */
public class FeatureSelectionEvent implements SelectorItem {

    public static final int SELECTED = 1000;
    public static final int DESELECTED = 1001;
    public static final int CHANGED = 1002;

    private final int type;
    private final Feature feature;

    public FeatureSelectionEvent(int type, Feature feature) {
        this.type = type;
        this.feature = feature;
    }

    public int getType() {
        return type;
    }

    public Feature getFeature() {
        return feature;
    }

    @Override
    public FeatureKey getKey() {
        return feature.getKey();
    }

    @Override
    public String toString() {
        return "ItemLabelGenerator[" + type + ", " + feature.getKey() + "]";
    }
}
