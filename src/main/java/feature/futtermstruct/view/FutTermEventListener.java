/*
 * Keeps the feature's content store in step with the model. A content event reports the tab's
 * content as changed, and a color-reset event reports it as reset.
 */
package feature.futtermstruct.view;

import feature.futtermstruct.model.ColorResetEvent;
import feature.futtermstruct.model.ContentEvent;

import veldaren.wintab.ModelEvent;
import veldaren.wintab.WintabCallback;

class FutTermEventListener
implements WintabCallback {
    final FutTermTab owner;

    FutTermEventListener(FutTermTab futTermTab) {
        this.owner = futTermTab;
    }

    @Override
    public void onEvent(ModelEvent modelEvent) {
        boolean bypass = FutTermTab.skipChecks;
        boolean matches = modelEvent instanceof ContentEvent;
        // Normally the two event types are checked in turn, so each event causes at most one store
        // call.
        if (!bypass) {
            if (matches) {
                this.owner.getOwner().getServices().getContentStore().contentChanged(this.owner.getContent());
                return;
            }
            matches = modelEvent instanceof ColorResetEvent;
        }
        if (matches) {
            this.owner.getOwner().getServices().getContentStore().contentReset(this.owner.getContent());
        }
    }
}
