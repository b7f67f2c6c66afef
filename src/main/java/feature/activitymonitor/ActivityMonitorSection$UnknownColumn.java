/*
 * A GENERIC column built with -1 for both numeric constructor arguments that carries no data.
 * Every row's value is null, editing is always refused and setValue ignores its input.
 */
package feature.activitymonitor;

import jclient.RowData;

import jcolumn.CellInfoProvider;
import jcolumn.Column;
import jcolumn.ColumnType;

import jtable.basic.ClientTableModel;

class ActivityMonitorSection$UnknownColumn extends Column implements CellInfoProvider {
    public ActivityMonitorSection$UnknownColumn() {
        super( -1, -1, ColumnType.GENERIC );
    }

    @Override
    public void setValue( ClientTableModel model, Object row, Object value ) {
    }

    @Override
    public Object getValue( RowData row ) {
        return null;
    }

    @Override
    public boolean isEditable( ClientTableModel model, Object row ) {
        return false;
    }
}
