package scanner.sidecar.vehicle;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Hears an editor's focus and key events; by default it runs its action when the editor loses
 * the focus or a key is released in it.
 */
class FocusKeyAdapter implements FocusListener, KeyListener {
    private final Runnable m_action;

    /**
     * @param action run on focus loss and key release; may be null
     */
    FocusKeyAdapter(Runnable action) {
        m_action = action;
    }

    private void run() {
        if (m_action != null) {
            m_action.run();
        }
    }

    @Override
    public void focusGained(FocusEvent e) {
    }

    @Override
    public void focusLost(FocusEvent e) {
        run();
    }

    @Override
    public void keyTyped(KeyEvent e) {
    }

    @Override
    public void keyPressed(KeyEvent e) {
    }

    @Override
    public void keyReleased(KeyEvent e) {
        run();
    }
}
