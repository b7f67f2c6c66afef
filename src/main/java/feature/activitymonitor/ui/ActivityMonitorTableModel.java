package feature.activitymonitor.ui;

import java.awt.Color;

import jclient.ClientContext;
import jclient.PageModel;

import jcolumn.Column;
import jcolumn.Layout;

import jtable.basic.BrightnessUtil;
import jtable.layout.TableLayoutMode;

/**
 * The model of an activity monitor table: its rows laid out by the monitor's layout. Rows of an
 * activity monitor table can be checked for selection.
 */
public class ActivityMonitorTableModel extends PageModel {

    private static final long serialVersionUID = 1L;

    public ActivityMonitorTableModel(Layout layout) {
        super(layout, TableLayoutMode.DEFAULT, true);
    }

    @Override
    public Color adjust(Color color) {
        return isActive() ? color : BrightnessUtil.brighten(color);
    }

    @Override
    public Layout getLayout() {
        return getPageLayout();
    }

    @Override
    public Column getRowColumn(int col, int row, ClientContext clientContext) {
        return getPageLayout() == null ? null : getPageLayout().getColumn(col, row);
    }
}
