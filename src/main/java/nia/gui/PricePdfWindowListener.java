package nia.gui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Destroys the price PDF window when the user closes it.
 */
class PricePdfWindowListener extends WindowAdapter {
    final PricePdfWindow owner;

    PricePdfWindowListener(PricePdfWindow owner) {
        this.owner = owner;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        owner.destroyWindow(false);
    }
}
