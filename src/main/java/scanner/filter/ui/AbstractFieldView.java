package scanner.filter.ui;

import java.awt.Component;

import scanner.filter.AbstractField;

/**
 * Base of the views that show one field in one component.
 */
public abstract class AbstractFieldView implements FieldView {
    private final Component m_component;

    private final AbstractField m_field;

    protected AbstractFieldView(Component component, AbstractField field) {
        m_component = component;
        m_field = field;
    }

    @Override
    public AbstractField getField() {
        return m_field;
    }

    @Override
    public Component getComponent() {
        return m_component;
    }
}
