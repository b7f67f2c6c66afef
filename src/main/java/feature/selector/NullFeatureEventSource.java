/*
 * Event source type built with no value that prints as FeatureEventSource.NULL.
 */
package feature.selector;

final class NullFeatureEventSource extends SelectorType {

    NullFeatureEventSource() {
        super(null);
    }

    @Override
    public String toString() {
        return "FeatureEventSource.NULL"; //NON-NLS
    }

}
