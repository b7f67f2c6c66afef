package veldaren.zippy;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * <code>HeaderMouseListener</code> class listens to mouse releases on the
 * header of a {@code ZippyPanel} and passes them on to the panel's
 * toggle policy.
 */
class HeaderMouseListener extends MouseAdapter {
    /**
     * panel whose header this listener is attached to
     */
    final ZippyPanel<?> panel;

    /**
     * Constructs a new instance of <code>HeaderMouseListener</code> for the
     * panel parameter.
     *
     * @param panel the panel whose header is listened to
     */
    HeaderMouseListener(ZippyPanel<?> panel) {
        this.panel = panel;
    }

    /**
     * Invoked when the mouse button is released.
     *
     * @param e a mouse event object
     */
    @Override
    public void mouseReleased(MouseEvent e) {
        // Reacts on release, not click, so a small drag between press and release still counts.
        // Whether anything happens is up to the panel's policy.
        ZippyPanel.clickHeader(panel);
    }
}
