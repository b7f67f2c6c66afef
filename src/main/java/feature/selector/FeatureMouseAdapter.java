package feature.selector;

import java.awt.Cursor;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicks on a link of the feature selector: the hand cursor shows while the mouse is over it.
 */
abstract class FeatureMouseAdapter extends MouseAdapter {

    @Override
    public void mouseEntered(MouseEvent e) {
        ((Component) e.getSource()).setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    @Override
    public void mouseExited(MouseEvent e) {
        ((Component) e.getSource()).setCursor(Cursor.getDefaultCursor());
    }
}
