package jcolumn;

import java.awt.Component;
import java.awt.event.MouseEvent;

/**
 * Shows the dividends that a request loaded: the component that asked for them is painted again.
 */
final class DividendsUpdate implements Runnable {
    final DividendsCallback owner;

    DividendsUpdate(DividendsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MouseEvent event = DividendsCallback.eventOf(owner);
        if (event != null && event.getSource() instanceof Component) {
            ((Component) event.getSource()).repaint();
        }
    }
}
