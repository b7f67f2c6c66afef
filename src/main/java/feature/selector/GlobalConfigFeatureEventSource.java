/*
 * Event source type built with no value that prints as FeatureEventSource.FROM_GLOBAL_CONFIG.
 */
package feature.selector;

final class GlobalConfigFeatureEventSource extends SelectorType {

    GlobalConfigFeatureEventSource() {
        super(null);
    }

    @Override
    public String toString() {
        return "FeatureEventSource.FROM_GLOBAL_CONFIG"; //NON-NLS
    }

}
