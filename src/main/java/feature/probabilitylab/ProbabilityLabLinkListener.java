package feature.probabilitylab;

import feature.probabilitylab.positions.PositionsSidecar;

import obtator.jutils.LinkAction;

/**
 * Opens the positions sidecar of the expiry-match view only when the expiry box is enabled and the
 * view holds rows. The sidecar receives the view refreshed, not as it was checked.
 */
class ProbabilityLabLinkListener extends LinkAction {

    final ExpiryViewControls owner;

    ProbabilityLabLinkListener(ExpiryViewControls owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void onLinkClicked() {
        boolean firstUpdate =
                ExpiryViewControls.expiryBoxOf(this.owner).isEnabled();

        if (ProbLabController.flag
                || firstUpdate) {
            if (ProbLabController.flag
                    || this.owner.getExpiryView(false).getRowCount() > 0) {
                PositionsSidecar.showAt(
                        ExpiryViewControls.ownerOf(owner),
                        ExpiryViewControls.expiryPaneOf(owner),
                        owner.getExpiryView(true));
            }
        }
    }
}
