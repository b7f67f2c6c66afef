/*
 * Shows the dialog sidecar again when its own owner sidecar becomes visible; other sidecars, or an
 * owner being hidden, are ignored.
 */
package feature.pb.ui.sidecar;

import veldaren.sidecar.OwnerVisibilityListener;
import veldaren.sidecar.SidecarWindow;

class OwnerShownListener implements OwnerVisibilityListener {
    final TemplateDialogSidecar dialog;

    OwnerShownListener(TemplateDialogSidecar templateDialogSidecar) {
        this.dialog = templateDialogSidecar;
    }

    @Override
    public void onOwnerVisibilityChanged(SidecarWindow sidecarWindow, boolean z) {
        if (this.dialog.getOwner() == sidecarWindow && z) {
            this.dialog.setVisible(true);
        }
    }
}
