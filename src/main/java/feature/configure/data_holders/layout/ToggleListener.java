package feature.configure.data_holders.layout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches a {@link GroupedList} between its grouped and its sorted view.
 */
class ToggleListener implements ActionListener {

    final GroupedList owner;

    ToggleListener(GroupedList owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == owner.groupButton) {
            owner.regroup();
        } else {
            owner.onSort();
        }
    }
}
