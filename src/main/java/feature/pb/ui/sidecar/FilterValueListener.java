package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingToolTemplateProxy;

import jcolumn.Layout;

import scanner.sidecar.vehicle.ColumnContext;
import scanner.sidecar.vehicle.ColumnFilterPanel;
import scanner.sidecar.vehicle.FilterGrid;
import scanner.sidecar.vehicle.FilterListener;
import scanner.sidecar.vehicle.TemplateChangeEvent;
import scanner.sidecar.vehicle.TemplateChange;

/**
 * Shows the edited template's filter again in the criteria grid whenever it changes. The
 * listener of a grid that the panel has replaced takes itself off the template.
 */
class FilterValueListener implements FilterListener {
    final ColumnFilterPanel owner;
    final ColumnContext model;
    private final BacktestingToolTemplateProxy template;

    /**
     * The model's template must be the proxy that the criteria panel edits.
     */
    FilterValueListener(ColumnFilterPanel owner, Layout layout, ColumnContext model) {
        this.owner = owner;
        this.model = model;
        this.template = (BacktestingToolTemplateProxy) model.getTemplate();
        template.addFilterListener(this);
    }

    @Override
    public void notifyItem(TemplateChange change) {
        final FilterGrid grid = owner.getFilterPanel();
        if (grid == null || grid.getModel() != model) {
            template.removeFilterListener(this);
            return;
        }
        if (change.matchesAny(TemplateChangeEvent.Type.FILTER)) {
            model.reload();
            grid.refresh();
        }
    }
}
