package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LogFilterListener implements ActionListener {
    final HotkeyPanelHelper context;
    final LogPanel handler;

    LogFilterListener(final LogPanel h, final HotkeyPanelHelper helper) {
        handler = h;
        context = helper;
    }

    @Override
    public void actionPerformed(final ActionEvent ev) {
        // Resets the panel but keeps the input text, unlike ClearTextActionListener.
        LogPanel.reset(handler);
    }
}
