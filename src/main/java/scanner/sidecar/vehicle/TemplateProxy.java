package scanner.sidecar.vehicle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import scanner.Column;

/**
 * A template being edited: a copy of a stored template that tells its listeners of each change
 * and gives the edited template back.
 */
public class TemplateProxy extends SidecarScannerTemplate {
    private final List<TemplateChangeObserver> m_listeners = new CopyOnWriteArrayList<TemplateChangeObserver>();

    private Column m_chartColumn;

    private Column m_barColumn;

    private String m_defaultValue;

    public TemplateProxy(SidecarScannerTemplate template) {
        super(template);
    }

    public void addListener(TemplateChangeObserver listener) {
        m_listeners.add(listener);
    }

    public void removeListener(TemplateChangeObserver listener) {
        m_listeners.remove(listener);
    }

    /**
     * Tells the listeners what changed.
     */
    public void fireChange(TemplateChangeEvent.Type type, String... names) {
        TemplateChange change = new TemplateChange(type, names);
        for (TemplateChangeObserver listener : m_listeners) {
            listener.notifyItem(change);
        }
    }

    @Override
    public void setName(String name) {
        super.setName(name);
        fireChange(TemplateChangeEvent.Type.NAME, name);
    }

    /**
     * The edited template, as a template of its own.
     */
    public SidecarScannerTemplate getTemplate() {
        return new SidecarScannerTemplate(this);
    }

    /**
     * The column whose values the chart shows, or null.
     */
    public Column getChartColumn() {
        return m_chartColumn;
    }

    public void setChartColumn(Column column) {
        m_chartColumn = column;
        fireChange(TemplateChangeEvent.Type.COLUMNS);
    }

    public Column getBarColumn() {
        return m_barColumn;
    }

    public void setBarColumn(Column column) {
        m_barColumn = column;
        fireChange(TemplateChangeEvent.Type.COLUMNS);
    }

    public String getDefaultValue() {
        return m_defaultValue;
    }

    public void setDefaultValue(String value) {
        m_defaultValue = value;
    }
}
