package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import jclient.AppContext;

/**
 * Runs a script: the private hotkeys that the lines of the text that the user types name, in order.
 */
class SimulationMgr$229 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$229(HotkeyPanelHelper outer) {
        super("Run script");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        JTextArea area = new JTextArea(10, 40);
        if (JOptionPane.showConfirmDialog(component, new JScrollPane(area), getDisplayName(),
                JOptionPane.OK_CANCEL_OPTION) == JOptionPane.OK_OPTION) {
            SwingUtilities.invokeLater(new SetupTask(this, log(), area.getText()));
        }
    }
}
