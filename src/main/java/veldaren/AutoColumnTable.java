/*
 * Table whose columns are rebuilt by the subclass's refreshColumns when the table's model or its
 * autoCreateColumnsFromModel property changes, and after default columns are created from the
 * model. Each constructor stores the given column id array as the default widths, then refreshes
 * columns itself only when columns are not auto-created from the model.
 */
package veldaren;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import belvalio.IContentProvider;

public abstract class AutoColumnTable extends ConfigurableTable implements PropertyChangeListener {

    protected abstract void refreshColumns();

    /** Null while the superclass constructor runs. */
    private int[] m_defaultColumnWidths;

    public AutoColumnTable(IContentProvider contentProvider, String name, TableModel tableModel, int[] columnIds) {
        super(contentProvider, name, tableModel, columnIds);
        m_defaultColumnWidths = columnIds;
        // With auto-created columns the refresh is left to createDefaultColumnsFromModel;
        // otherwise the constructor refreshes once, now that the widths are set.
        if (getAutoCreateColumnsFromModel()) {
            return;
        }
        refreshColumns();
    }

    public AutoColumnTable(IContentProvider settings, String name, TableModel            dm,
                                TableColumnModel  cm, int[]                columnIds ) {
        super(settings, name, dm, cm, columnIds);
        m_defaultColumnWidths = columnIds;
        if (getAutoCreateColumnsFromModel()) {
            return;
        }
        refreshColumns();
    }

    /** The default width of each model column, as given to the constructor; null before it is set. */
    protected int[] defaultColumnWidths() {
        return m_defaultColumnWidths;
    }

    public void propertyChange(PropertyChangeEvent evt) {
        if (!isModelChangeEvent(evt)) {
            return;
        }
        refreshColumns();
    }

    private boolean isModelChangeEvent(PropertyChangeEvent evt) {
        // Only these two property names count; every other property change is ignored.
        boolean modelChanges = "model".equals(evt.getPropertyName());
        modelChanges |= "autoCreateColumnsFromModel".equals(evt.getPropertyName());
        return modelChanges;
    }

    public void createDefaultColumnsFromModel() {
        // The superclass builds the columns first, so refreshColumns works on the freshly created
        // columns.
        super.createDefaultColumnsFromModel();
        refreshColumns();
    }
}
