package veldaren.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import scanner.permission.PermissionChecker;

/**
 * Turns the subscription check off while its "don't ask again" box is checked, then lets the host
 * redraw.
 */
class SubscriptionToggleListener implements ActionListener
{
    final SubscriptionPanel panel;
    final SidecarHost host;
    final PermissionChecker checker;
    final JCheckBox checkBox;

    SubscriptionToggleListener(SubscriptionPanel panel, SidecarHost host, PermissionChecker checker,
            JCheckBox checkBox)
    {
        this.panel = panel;
        this.host = host;
        this.checker = checker;
        this.checkBox = checkBox;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        checker.setDisabled(checkBox.isSelected());
        host.updateDisplay();
    }
}
