package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import jutils.ErrorLog;

import trader.action.ActionHandler;

/**
 * Shows what the contracts of the panel's filter do: the description of the filter's field.
 */
class InfoAction extends ActionHandler {
    final CompanyFilterPanel owner;

    InfoAction(CompanyFilterPanel owner, String name) {
        super(name);
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String text = owner.getSelection().getSubLabel();
        if (ErrorLog.isNotEmpty(text)) {
            JOptionPane.showMessageDialog(owner, text, owner.getSelection().getLabel(), JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
