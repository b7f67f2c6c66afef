package feature.selector;

/**
 * Where a change of the feature selector came from: the window, the global configuration or
 * nothing in particular.
 */
abstract class SelectorType {
    private final Object m_source;

    /**
     * @param source the object the changes come from, null when there is none
     */
    SelectorType(Object source) {
        m_source = source;
    }

    public Object getSource() {
        return m_source;
    }

    /**
     * @return true if the changes come from nowhere in particular
     */
    public boolean isEmpty() {
        return false;
    }

    @Override
    public String toString() {
        return "FeatureEventSource[" + m_source + "]";
    }
}
