package pelbetec.privatehk;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.AppContext;

import jfix.ContractRef;

/**
 * Makes the session forget a contract again and again, from a thread of its own: the message that
 * names the contract (tag=value, separated by '|'), the count and the pause between removals come
 * from a form.
 */
class SimulationMgr$252 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$252(HotkeyPanelHelper outer) {
        super("Remove contract repeatedly");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        JTextField message = new JTextField("6008=");
        JTextField count = new JTextField("10");
        JTextField delay = new JTextField("100");
        JPanel form = new JPanel(new GridLayout(0, 2));
        String[] labels = {"Message", "Count", "Pause (ms)"};
        JTextField[] fields = {message, count, delay};
        for (int i = 0; i < fields.length; i++) {
            form.add(new JLabel(labels[i]));
            form.add(fields[i]);
        }
        if (JOptionPane.showConfirmDialog(component, form, getDisplayName(), JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
            return;
        }
        try {
            ContractRef ref = new ContractRef(message.getText().trim().replace('|', '\u0001'));
            Thread thread = new Thread(new RepeatedRemoveRunnable(this, Integer.parseInt(count.getText().trim()), ref,
                    Integer.parseInt(delay.getText().trim())), getDisplayName());
            thread.setDaemon(true);
            thread.start();
        } catch (NumberFormatException e) {
            log().write(getDisplayName() + ": " + e.getMessage());
        }
    }

    static AppContext session() {
        return app();
    }
}
