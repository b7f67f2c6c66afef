package obtator.teltelio;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.lang.reflect.Method;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicOptionPaneUI;

import obtator.jutils.Logging;
import obtator.trader.action.BaseAction;

final class ResetInputAction extends BaseAction {
    ResetInputAction(String nameArg) {
        super(nameArg);
    }

    @Override // obtator.trader.action.BaseAction
    public void perform(ActionEvent ev) {
        JOptionPane pane = (JOptionPane) SwingUtilities.getAncestorOfClass(JOptionPane.class, (Component) ev.getSource());
        // This cast fails under a look and feel whose option pane UI does not extend
        // BasicOptionPaneUI.
        BasicOptionPaneUI ui = (BasicOptionPaneUI) pane.getUI();
        // Commit the typed input through the UI's non-public method
        try {
            Method resetMethod = BasicOptionPaneUI.class.getDeclaredMethod("resetInputValue", new Class[0]);
            resetMethod.setAccessible(true);
            resetMethod.invoke(ui, new Object[0]);
        } catch (Exception e) {
            // If this fails, the typed input may stay uncommitted, yet the dialog still closes
            // with OK_OPTION.
            Logging.logAnticipatedError(e);
        }
        pane.setValue(new Integer(JOptionPane.OK_OPTION));
    }
}
