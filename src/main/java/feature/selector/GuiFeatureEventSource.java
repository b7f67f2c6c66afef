/*
 * Event source type built with no value that prints as FeatureEventSource.FROM_GUI.
 */
package feature.selector;

final class GuiFeatureEventSource extends SelectorType {

    GuiFeatureEventSource() {
        super(null);
    }

    @Override
    public String toString() {
        return "FeatureEventSource.FROM_GUI"; //NON-NLS
    }

}
