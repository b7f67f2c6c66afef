/*
 * Opens the contracts filter dialog on each action, except that while the panel is marked as
 * updating, an action only clears that mark.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlagToggleListener implements ActionListener {
    final ContractsFilterPanel panel;

    FlagToggleListener(ContractsFilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int flag = SidecarFilterPanel.flag;
        // With flag zero, an action that arrives during an update resets the updating state and
        // returns, so the dialog opens only on the next action.
        if (flag==0 && ContractsFilterPanel.isUpdating(panel)) {
            ContractsFilterPanel.setUpdating(panel, false);
            if(flag==0)return;

        }
        ContractsFilterPanel.openDialog(panel);
    }
}
