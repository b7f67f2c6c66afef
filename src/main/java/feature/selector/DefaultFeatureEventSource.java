/*
 * Event source type built with no value that always reports itself empty and prints as
 * FeatureEventSource.DEFAULT.
 */
package feature.selector;

final class DefaultFeatureEventSource extends SelectorType {

    DefaultFeatureEventSource() {
        super(null);
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public String toString() {
        return "FeatureEventSource.DEFAULT"; //NON-NLS
    }

}
