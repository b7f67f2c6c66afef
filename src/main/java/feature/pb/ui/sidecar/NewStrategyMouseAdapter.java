/*
 * Makes a component act as a link. Releasing the mouse after a press on it asks the sidecar's
 * controller to create a new strategy, and the hand cursor shows while the pointer is over it.
 */
package feature.pb.ui.sidecar;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class NewStrategyMouseAdapter extends MouseAdapter {
    final NewStrategyPrompt owner;

    NewStrategyMouseAdapter(NewStrategyPrompt newStrategyPrompt) {
        this.owner = newStrategyPrompt;
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        this.owner.panel.getSidecar().getController().onCreateNewStrategy();
    }

    @Override
    public void mouseEntered(MouseEvent mouseEvent) {
        mouseEvent.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    @Override
    public void mouseExited(MouseEvent mouseEvent) {
        mouseEvent.getComponent().setCursor(Cursor.getDefaultCursor());
    }
}
