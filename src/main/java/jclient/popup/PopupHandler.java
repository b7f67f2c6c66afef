package jclient.popup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens a panel's popup menu on the popup trigger of the mouse.
 */
public abstract class PopupHandler extends MouseAdapter {

    /** Shows the popup for the event. */
    protected abstract void showPopup(MouseEvent event);

    @Override
    public void mousePressed(MouseEvent event) {
        if (event.isPopupTrigger()) {
            showPopup(event);
        }
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        if (event.isPopupTrigger()) {
            showPopup(event);
        }
    }
}
