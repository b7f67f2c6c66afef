/*
 * Handles an action on the expiry-match text pane by toggling its check box and saving the choice
 * to the settings. Turning expiry match on clears the before-expiry choice. When the freshly
 * refreshed expiry view has nothing in it, the positions sidecar opens at the pane.
 */
package feature.probabilitylab;

import feature.probabilitylab.positions.PositionsSidecar;
import feature.probabilitylab.positions.PositionsView;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpiryCheckListener implements ActionListener
{
    final ExpiryViewControls owner;

    ExpiryCheckListener(ExpiryViewControls c)
    {
        owner = c;
    }

    @Override
    public void actionPerformed(ActionEvent ae)
    {
        // The action is ignored while the box is disabled, and also while the pane shows the hand
        // cursor.
        if (!ExpiryViewControls.expiryBoxOf(owner).isEnabled())
            return;
        if (ExpiryViewControls.expiryPaneOf(owner).getCursor().getType() == Cursor.HAND_CURSOR)
            return;
        ExpiryViewControls.expiryBoxOf(owner).setSelected(!ExpiryViewControls.expiryBoxOf(owner).isSelected());
        ExpiryViewControls.modelOf(owner).getSettings().setExpiryMatch(ExpiryViewControls.expiryBoxOf(owner).isSelected());
        // Turning expiry match on clears before-expiry in both the box and the settings, so the
        // two modes stay exclusive.
        if (ExpiryViewControls.expiryBoxOf(owner).isSelected())
        {
            ExpiryViewControls.hintBoxOf(owner).setSelected(false);
            ExpiryViewControls.modelOf(owner).getSettings().setBeforeExpiry(false);
        }

        // Passing true refreshes the view's positions before the content check below.
        PositionsView expiryView = owner.getExpiryView(true);
        expiryView.removeFilter(ExpiryViewControls.viewModeListenerOf(owner));
        if (!ExpiryViewControls.expiryBoxOf(owner).isSelected())
        {
            return;
        }
        if (ExpiryViewControls.expiryBoxOf(owner).isEnabled() && !expiryView.hasContent())
        {
            PositionsSidecar.showAt(ExpiryViewControls.ownerOf(owner),
                    ExpiryViewControls.expiryPaneOf(owner), expiryView);
        }
    }
}
