package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The search button runs the filter again on the field's text.
 */
class SearchButtonListener implements ActionListener {
    final SearchFieldFilter owner;

    SearchButtonListener(SearchFieldFilter owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.reapplyFilter();
    }
}
