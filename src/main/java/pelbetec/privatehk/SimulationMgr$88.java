package pelbetec.privatehk;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.AppContext;

/**
 * Opens a modeless test dialog over the window of the component; its Close button disposes it.
 */
class SimulationMgr$88 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$88(HotkeyPanelHelper outer) {
        super("Show test dialog");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        JDialog dialog = new JDialog(component == null ? null : SwingUtilities.getWindowAncestor(component), getDisplayName());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(new DisposeDialogAction(this, "Close", dialog).createButton());
        dialog.getContentPane().add(new JLabel("Test dialog", JLabel.CENTER), BorderLayout.CENTER);
        dialog.getContentPane().add(buttons, BorderLayout.SOUTH);
        dialog.setSize(300, 150);
        dialog.setLocationRelativeTo(component);
        dialog.setVisible(true);
    }
}
