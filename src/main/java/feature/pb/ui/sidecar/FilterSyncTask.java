package feature.pb.ui.sidecar;

import scanner.AdvancedFilter;
import scanner.sidecar.vehicle.TemplateChange;
import scanner.filter.ui.FieldView;
import veldaren.zippy.ZippyPanel;

/**
 * Shows the template's filter values in the section rows: those of the changed keys, or all of
 * them when no change is given.
 */
class FilterSyncTask implements Runnable {
    final BacktestingToolPanel owner;
    final TemplateChange change;

    FilterSyncTask(BacktestingToolPanel owner, TemplateChange change) {
        this.owner = owner;
        this.change = change;
    }

    @Override
    public void run() {
        AdvancedFilter filter = BacktestingToolPanel.getTemplateProxy(owner).getFilter();
        for (ZippyPanel<?> panel : BacktestingToolPanel.getZippyGroup(owner).getPanels()) {
            for (FieldView view : ((SectionContent) panel.getContent()).getViews()) {
                if (change == null || isChanged(view.getField().getKey())) {
                    view.setFilter(filter);
                }
            }
        }
    }

    private boolean isChanged(String code) {
        String[] names = change.getNames();
        if (names == null || names.length == 0) {
            return true;
        }
        for (String name : names) {
            if (name != null && name.equals(code)) {
                return true;
            }
        }
        return false;
    }
}
