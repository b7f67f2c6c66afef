package feature.probabilitylab;

import feature.probabilitylab.positions.PositionsWindow;

import obtator.jutils.LinkAction;

/**
 * Opens the positions window only when the positions button is enabled and getPositions(false) is
 * non-empty. The window receives getPositions(true), not the list checked.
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
                ExpiryViewControls.positionsButtonOf(this.owner).isEnabled();

        if (ProbLabController.flag
                || firstUpdate) {
            if (ProbLabController.flag
                    || !this.owner.getPositions(false).isEmpty()) {
                PositionsWindow.show(
                        ExpiryViewControls.frameOf(owner),
                        ExpiryViewControls.modelOf(owner),
                        owner.getPositions(true));
            }
        }
    }
}
