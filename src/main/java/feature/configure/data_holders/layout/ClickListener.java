package feature.configure.data_holders.layout;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Hands a single click on a row of a {@link GroupedList} to the row.
 */
class ClickListener extends MouseAdapter {

    final GroupedList owner;

    ClickListener(GroupedList owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        if (event.getClickCount() == 1 && !owner.busy
            && owner.locationToEntryIndex(owner.list, event.getPoint()) >= 0)
        {
            owner.handleMouseClick(event);
        }
    }
}
