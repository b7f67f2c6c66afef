package scanner.filter.ui;

import java.awt.Component;

import scanner.filter.AbstractField;

/**
 * One entry of a filter grid: the component that edits a field, the field it edits, and whether
 * the entry is in use.
 */
public class FilterEntry {
    private final Component m_component;

    private final AbstractField m_spec;

    private final boolean m_active;

    public FilterEntry(Component component, AbstractField spec, boolean active) {
        m_component = component;
        m_spec = spec;
        m_active = active;
    }

    public Component getComponent() {
        return m_component;
    }

    /**
     * The field the entry edits, with the settings of how it is shown.
     */
    public AbstractField getSpec() {
        return m_spec;
    }

    public boolean isActive() {
        return m_active;
    }
}
