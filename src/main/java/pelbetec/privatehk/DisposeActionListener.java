package pelbetec.privatehk;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeActionListener implements ActionListener {
    final HotkeyPanelHelper context;
    final Disposable dialog;
    final LogPanel handler;

    DisposeActionListener(final LogPanel h, final HotkeyPanelHelper helper,
                          final Disposable d) {
        handler = h;
        context = helper;
        dialog = d;
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // Disposes only the given dialog; the log panel and helper are left as they are.
        dialog.dispose();
    }
}
