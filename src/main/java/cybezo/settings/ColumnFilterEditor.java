/*
 * Selectable list panel titled with the column filter label and owned by a ChartSettingsDialog.
 */
package cybezo.settings;

import jcolumn.SelectableListPanel;

import trader.common.tag.TimeTagLabels;

class ColumnFilterEditor extends SelectableListPanel<ArColumnFilter, ColumnDescription> {
    final ChartSettingsDialog owner;

    public boolean isFilterEnabled() {
        int flowGuard = ChartWindowConfig.flowGuard;
        // With flowGuard at zero this is false unless the model is a ColumnFilterModel, and then
        // that model's enabled state; otherwise only the model type counts.
        boolean flag = getModel() instanceof ColumnFilterModel;
        if (flowGuard == 0) {
            if (!flag) {
                return false;
            }
            flag = ((ColumnFilterModel) getModel()).isEnabled();
        }
        return flag;
    }

    public ColumnFilterEditor(ChartSettingsDialog chartSettingsDialog) {
        super(TimeTagLabels.COLUMN_FILTER_LABEL.text(), true, false);
        this.owner = chartSettingsDialog;
        // Shows two rows fewer than ColumnFilterTable has columns.
        setVisibleRows(ColumnFilterTable.COLUMNS.length - 2);
    }
}
