/*
 * Keeps two column lists in step when the user removes, adds or moves a column: the Layout's
 * column list and the template's Columns. After each edit, the edited Columns are written back
 * through the template proxy's setColumns. Then, unless the control flag is set, the enclosing
 * sidecar window is repacked if present. The panel is re-laid by applying the layout it just
 * captured. Both lists are addressed with the same positions, so they must stay in the same order
 * for edits to hit the same column.
 */
package feature.pb.ui.sidecar;

import javax.swing.SwingUtilities;

import jcolumn.Column;
import jcolumn.Layout;

import veldaren.sidecar.SidecarWindow;

import scanner.Columns;
import scanner.DisplayType;
import scanner.sidecar.vehicle.ColumnContext;
import scanner.sidecar.vehicle.ColumnEditListener;

class ColumnChangeListener implements ColumnEditListener {
    final Layout layout;
    final ColumnContext model;
    final FilterCriteriaPanel parent;
    ColumnChangeListener(FilterCriteriaPanel parent, Layout layout, ColumnContext model) {
        this.parent = parent;
        this.layout = layout;
        this.model=model;
    }
    @Override
    public void removeColumn(int id) {
        // The id is used as a position in both the layout's column list and the template's
        // columns.
        this.layout.getColumnList().remove(  //
            this.layout.getColumnList().getColumnAt(id));
        Columns columns = 
                parent.getTemplateProxy().getTemplate().getColumns();
        columns.removeAt(id);
        // The edited list is written back so the template proxy records the change.
        parent.getTemplateProxy().setColumns(columns);
        final SidecarWindow window = (SidecarWindow) SwingUtilities
                .getWindowAncestor(parent);
        if(!BacktestingOrderSidecar.controlFlag) {
            if(window!=null)
                window.pack();
            // Capturing and re-applying the layout re-lays the panel after its column set changed.
            parent.applyLayout(parent.captureLayout());
        }
    }
    @Override
    public void addColumn(int id, int index, DisplayType disabled) {
        boolean controlFlag = BacktestingOrderSidecar.controlFlag;
        final Column column = 
                FilterCriteriaPanel.columnsOf(parent).getColumnAt(id);
        this.layout.getColumnList().add(column);
        this.layout.getColumnList().move(column, index);
        Columns columns = 
                parent.getTemplateProxy().getTemplate().getColumns();
        scanner.Column newColumn= new scanner.Column(id);
        if(!controlFlag) {
            // A column the context treats as fixed is stored as DISABLED whatever display type was
            // requested; other columns keep the requested type.
            if(!model.isFixed(newColumn))
                newColumn.setDisplayType(disabled);
            else
                newColumn.setDisplayType(DisplayType.DISABLED);
        }
        if(controlFlag)
            newColumn.setDisplayType(disabled);
        columns.add(  //
                newColumn);
        // The template column is moved to the same index as the layout column, so both lists keep
        // matching positions.
        columns.moveColumn(newColumn, index);
        parent.getTemplateProxy().setColumns(columns);
        final SidecarWindow window = (SidecarWindow) SwingUtilities
                .getWindowAncestor(parent);
        if(!controlFlag) {
            if(window!=null)
                window.pack();
            parent.applyLayout(parent.captureLayout());
        }
    }
    @Override
    public void moveColumn(int fromIndex, int toIndex) {
        Column column = this.layout.getColumnList().getColumnAt(fromIndex);
        layout.getColumnList().move(column, toIndex);
        Columns columns = 
                parent.getTemplateProxy().getTemplate().getColumns();
        // The same from and to positions are applied to the template columns as to the layout.
        columns.move(fromIndex, toIndex);
        parent.getTemplateProxy().setColumns(columns);
        parent.applyLayout(parent.captureLayout());
    }
}
