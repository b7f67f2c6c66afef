package feature.probabilitylab.positions;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

/**
 * Closes the positions sidecar when the mouse is pressed anywhere outside it.
 */
class OutsideClickListener implements AWTEventListener {
    final PositionsSidecar sidecar;

    OutsideClickListener(PositionsSidecar sidecar) {
        this.sidecar = sidecar;
    }

    @Override
    public void eventDispatched(AWTEvent event) {
        if (event.getID() != MouseEvent.MOUSE_PRESSED || !sidecar.isShowing()) {
            return;
        }
        Object source = event.getSource();
        if (source instanceof Component && !SwingUtilities.isDescendingFrom((Component) source, sidecar)) {
            sidecar.setShowing(false);
        }
    }
}
