/*
 * Swing action that cancels the JOptionPane containing the component that fired it. It climbs from
 * the event source to that pane and sets its value to CANCEL_OPTION, which ends a dialog made by
 * JOptionPane.createDialog and is what getValue then returns.
 */
package obtator.teltelio;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import obtator.trader.action.BaseAction;

final class CancelAction extends BaseAction {
    CancelAction(String nameArg) {
        super(nameArg);
    }

    @Override // obtator.trader.action.BaseAction
    public void perform(ActionEvent ev) {
        JOptionPane pane = (JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, (Component) ev.getSource());
        // This throws if the source is not inside an
        // option pane.
        pane.setValue(new Integer(JOptionPane.CANCEL_OPTION));
    }
}
