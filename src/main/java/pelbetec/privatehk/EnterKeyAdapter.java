package pelbetec.privatehk;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EnterKeyAdapter extends KeyAdapter {
    final HotkeyPanelHelper context;
    final LogPanel handler;

    EnterKeyAdapter(final LogPanel h, final HotkeyPanelHelper helper) {
        handler = h;
        context = helper;
    }

    /**
     * Only Enter activates the log panel; other keys are ignored.
     */
    @Override public void keyReleased(KeyEvent ev) {
        if (ev.getKeyCode() == KeyEvent.VK_ENTER)
            LogPanel.activate(handler);
    }
}
