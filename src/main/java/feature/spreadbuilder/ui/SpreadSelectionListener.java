package feature.spreadbuilder.ui;

import feature.spreadbuilder.OptionSpreadEvent;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * Passes the events of a builder to the sidecar container that shows it.
 */
class SpreadSelectionListener implements WintabCallback {
    final SpreadBuilderContainer container;

    SpreadSelectionListener(SpreadBuilderContainer container) {
        this.container = container;
    }

    @Override
    public void handleEvent(ModelEvent event) {
        if (event instanceof OptionSpreadEvent) {
            container.onBuilderEvent(((OptionSpreadEvent) event).getType());
        }
    }
}
