package feature.futtermstruct.view;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * Passes the model's events to the tab, which refreshes on contract changes.
 */
final class ContractEventListener implements WintabCallback {
    private final FutTermTab tab;

    ContractEventListener(FutTermTab tab) {
        this.tab = tab;
    }

    @Override
    public void onEvent(ModelEvent event) {
        FutTermTab.handleEvent(tab, event);
    }
}
