package pelbetec.privatehk;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DoubleClickAdapter extends MouseAdapter {
    final HotkeyPanelHelper context;
    final LogPanel handler;

    DoubleClickAdapter(final LogPanel h, final HotkeyPanelHelper helper) {
        handler = h;
        context = helper;
    }

    @Override
    public void mouseClicked(final MouseEvent e) {
        boolean bypass = PrivateHotkeyAction.bypassChecks;
        int count = e.getClickCount();
        if (!bypass) {
            if (count != 2) {
                return;
            }
            count = e.isPopupTrigger() ? 1 : 0;
        }
        if (count == 0) {
            LogPanel.activate(handler);
        }
    }
}
