package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmActionListener implements ActionListener {
    final HotkeyPanelHelper context;
    final LogPanel handler;

    ConfirmActionListener(final LogPanel h, final HotkeyPanelHelper helper) {
        handler = h;
        context = helper;
    }

    @Override
    public void actionPerformed(final ActionEvent ev) {
        // Confirm activates the panel, the same as Enter or a double click.
        LogPanel.activate(handler);
    }
}
