package scanner.sidecar.vehicle;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A panel that lays out the components it lists, one under the other; other children keep their
 * own bounds.
 */
class ComponentListPanel extends JPanel {
    private final List<Component> m_listed = new ArrayList<Component>();

    ComponentListPanel(int spacing) {
        setOpaque(false);
        setLayout(new ComponentListProvider(this, spacing));
    }

    /** Adds the component as the last of the list. */
    void addListed(Component component) {
        m_listed.add(component);
        add(component);
    }

    static List<Component> getListedComponents(ComponentListPanel panel) {
        return panel.m_listed;
    }
}
