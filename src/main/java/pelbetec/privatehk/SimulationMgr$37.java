package pelbetec.privatehk;

import java.awt.Component;

import javax.swing.JOptionPane;

import jclient.AppContext;

import jfix.TextCodec;

/**
 * Hands a message that the user types to the session as if the server had sent it; the fields are
 * tag=value, separated by '|' or SOH.
 */
class SimulationMgr$37 extends PrivateHotkeyAction
{
    final HotkeyPanelHelper this$0;

    SimulationMgr$37(HotkeyPanelHelper outer) {
        super("Simulate server message");
        this$0 = outer;
    }

    @Override
    public void perform(AppContext app, Component component) {
        String text = JOptionPane.showInputDialog(component, "Message (tag=value|tag=value...)");
        if (text != null && !text.trim().isEmpty()) {
            new ExecutionLogger(this, app).execute(TextCodec.parse(text.trim().replace('|', '\u0001')));
        }
    }
}
