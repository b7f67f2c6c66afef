package feature.portfoliobuilder.ui;

import feature.pb.ui.sidecar.TemplateDialogSidecar;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

/**
 * Hears the changes of the orders that a transmitted-orders sidecar shows and lays the factory's
 * activity panel out again, on the event thread, while the sidecar is open.
 */
class SidecarOrdersListener implements Observer
{
    final SidecarFactory owner;

    final TemplateDialogSidecar sidecar;

    SidecarOrdersListener(SidecarFactory owner, TemplateDialogSidecar sidecar)
    {
        this.owner = owner;
        this.sidecar = sidecar;
    }

    @Override
    public void update(Observable order, Object change)
    {
        SwingUtilities.invokeLater(owner.tile::refreshLayout);
    }
}
