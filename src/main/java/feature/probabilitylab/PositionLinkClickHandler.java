/*
 * Reacts to clicks on the "#action" link of the before-expiry pane. When the before-expiry box is
 * enabled and its view is empty, it opens the positions sidecar at that pane.
 */
package feature.probabilitylab;

import feature.probabilitylab.positions.PositionsSidecar;

import obtator.jutils.HyperlinkAction;

class PositionLinkClickHandler extends HyperlinkAction
{
    final ExpiryViewControls owner;

    PositionLinkClickHandler(ExpiryViewControls controls, String link)
    {
        super(link);
        owner = controls;
    }

    @Override
    public void onLinkClicked()
    {
        if (!ExpiryViewControls.hintBoxOf(owner).isEnabled())
        {
            return;
        }
        // The check uses the view without a refresh; the sidecar then receives it freshly
        // refreshed.
        if (!owner.getBeforeExpiryView(false).hasContent())
        {
            PositionsSidecar.showAt(ExpiryViewControls.ownerOf(owner), ExpiryViewControls.beforeExpiryPaneOf(owner),
                    owner.getBeforeExpiryView(true));
        }
    }
}
