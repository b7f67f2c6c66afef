package obtator.veldaren.effect;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Repaints a component when it gains or loses the focus, so that effects drawn for the focused
 * state follow it.
 */
public final class FocusEffect {
    private static final FocusListener LISTENER = new FocusListener() {
        @Override
        public void focusGained(FocusEvent e) {
            repaint(e);
        }

        @Override
        public void focusLost(FocusEvent e) {
            repaint(e);
        }

        private void repaint(FocusEvent e) {
            Component c = e.getComponent();
            if (c != null)
                c.repaint();
        }
    };

    private FocusEffect() {
    }

    /** The one listener that effects install; the same instance removes it again. */
    public static FocusListener getFocusListener() {
        return LISTENER;
    }
}
