package feature.configure.data_holders.layout;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on an item of a {@link GroupedList} adds it, like the add button.
 */
class DoubleClickListener extends MouseAdapter {

    final GroupedList owner;

    DoubleClickListener(GroupedList owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        if (event.getClickCount() == 2 && !owner.busy
            && owner.locationToEntryIndex(owner.list, event.getPoint()) >= 0)
        {
            owner.onAdd();
        }
    }
}
