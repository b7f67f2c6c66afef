package feature.configure.data_holders.layout;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Shows the hand cursor over the rows of a {@link GroupedList} that react to a click: group
 * headers and "more" rows.
 */
class MouseMotionHandler extends MouseMotionAdapter {

    final GroupedList owner;

    MouseMotionHandler(GroupedList owner) {
        this.owner = owner;
    }

    @Override
    public void mouseMoved(MouseEvent event) {
        int index = owner.locationToEntryIndex(owner.list, event.getPoint());
        Object row = index >= 0 ? owner.list.getModel().getElementAt(index) : null;
        boolean clickable = row instanceof GroupNode || row instanceof MoreEntry;
        owner.list.setCursor(Cursor.getPredefinedCursor(clickable ? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
    }
}
