package feature.selector;

/**
 * The features that the items of the ticker popup menu belong to; an item is shown while its
 * feature is on.
 */
public final class FeatureIds {
    public static final SelectorFeature EXECUTIONS = FeatureKey.EXECUTIONS;
    public static final SelectorFeature LIQUIDATE_LAST = FeatureKey.LIQUIDATE_LAST;
    public static final SelectorFeature RFQ = FeatureKey.RFQ;
    public static final SelectorFeature SHOW_UNDERLYING = FeatureKey.SHOW_UNDERLYING;
    public static final SelectorFeature WHAT_IF = FeatureKey.WHAT_IF;

    private FeatureIds() {
    }
}
