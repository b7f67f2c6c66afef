package scanner.sidecar.vehicle;

import javax.swing.JComponent;

/**
 * A section of filter lines in a group of the sidecar.
 */
class FilterSection {
    private final JComponent m_component;

    FilterSection(JComponent component) {
        m_component = component;
    }

    JComponent getComponent() {
        return m_component;
    }
}
