package veldaren.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the sidecar that a link of a sidecar panel names, and brings it to the front.
 */
class SidecarLinkAction implements ActionListener
{
    final TitledSidecarPanel panel;
    final SidecarWindow sidecar;

    SidecarLinkAction(TitledSidecarPanel panel, SidecarWindow sidecar)
    {
        this.panel = panel;
        this.sidecar = sidecar;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        if (sidecar.isDisposed())
            return;
        sidecar.setVisible(true);
        sidecar.toFront();
    }
}
