package feature.common.db;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import scanner.Column;
import scanner.Columns;

/**
 * An item of a template database: it has an id in its database, a name that lists show, and the
 * columns that its windows show. Its listeners hear about each change of it.
 */
public abstract class AbstractTemplate {
    private final List<ChangeListener> m_listeners = new CopyOnWriteArrayList<ChangeListener>();
    private Integer m_id;
    private String m_name;
    private Columns m_columns = new Columns();
    private Column m_chartColumn;
    private boolean m_saved = true;

    public Integer getId() {
        return m_id;
    }

    public void setId(Integer id) {
        m_id = id;
    }

    public String getName() {
        return m_name;
    }

    public void setName(String name) {
        m_name = name;
    }

    public Columns getColumns() {
        return m_columns;
    }

    public void setColumns(Columns columns) {
        m_columns = columns;
    }

    /**
     * @return the column that the chart of the template shows, null for none
     */
    public Column getChartColumn() {
        return m_chartColumn;
    }

    public void setChartColumn(Column chartColumn) {
        m_chartColumn = chartColumn;
    }

    /**
     * @return false after a change that was not saved
     */
    public boolean isSaved() {
        return m_saved;
    }

    public void addChangeListener(ChangeListener listener) {
        m_listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        m_listeners.remove(listener);
    }

    /**
     * Tells the listeners that the template changed.
     *
     * @param saved true if the change is saved already
     */
    public void notifyChanged(boolean saved) {
        m_saved = saved;
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener listener : m_listeners) {
            listener.stateChanged(event);
        }
    }
}
