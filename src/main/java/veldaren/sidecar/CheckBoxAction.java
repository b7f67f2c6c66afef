/*
 * Action listener that keeps a permission option's disabled state the opposite of its check box's
 * selection.
 */
package veldaren.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import scanner.permission.PermissionOption;

class CheckBoxAction implements ActionListener {

    final SubscriptionPanel subscriptionPanel;
    final SidecarZippyHost owner;
    final PermissionOption permission;
    final JCheckBox checkBox;

    CheckBoxAction(SubscriptionPanel subscriptionPanel, SidecarZippyHost owner, PermissionOption permission, JCheckBox checkBox) {
        super();
        this.subscriptionPanel = subscriptionPanel;
        this.owner = owner;
        this.permission = permission;
        this.checkBox = checkBox;
    }

    /* (non-Javadoc)
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // The selection is read when the action fires, after the toggle. A checked box gives
        // setDisabled(false), and an unchecked one gives setDisabled(true).
        permission.setDisabled(!checkBox.isSelected());
        // The display is updated through the subscription panel's host after every toggle.
        subscriptionPanel.host.updateDisplay();
    }
}
