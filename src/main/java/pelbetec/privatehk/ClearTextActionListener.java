package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearTextActionListener implements ActionListener {
    final HotkeyPanelHelper context;
    final LogPanel handler;

    ClearTextActionListener(final LogPanel h, final HotkeyPanelHelper helper) {
        handler = h;
        context = helper;
    }

    @Override
    public void actionPerformed(final ActionEvent ev) {
        // Empties the input field, then resets; LogFilterListener does only the reset.
        LogPanel.getInputField(handler).setText("");
        LogPanel.reset(handler);
    }
}
