package feature.spreadbuilder;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

/**
 * Follows the builder's combo: every change of it builds the spread again.
 */
class ComboChangeListener implements WintabCallback {
    final SpreadBuilder owner;

    ComboChangeListener(SpreadBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void handleEvent(ModelEvent event) {
        owner.refreshSpread();
    }
}
