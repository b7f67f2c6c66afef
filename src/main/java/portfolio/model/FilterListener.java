/*
 * Relays filter changes to its TransferFilterModel; neither the event nor the stored wizard is
 * used.
 */
package portfolio.model;

import trader.common.qfilter.FilterChangeListener;
import trader.common.qfilter.FilterEvent;

/**
 * Forwards filter changes to its model.
 */
class FilterListener implements FilterChangeListener {

    final PositionsTransferWizard listener;
    final TransferFilterModel owner;

    FilterListener(TransferFilterModel owner, PositionsTransferWizard listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void filterChanged(FilterEvent event) {
        // Every event, whatever it carries, goes to the model's static onFilterChanged handler.
        TransferFilterModel.onFilterChanged(owner);
    }
}
