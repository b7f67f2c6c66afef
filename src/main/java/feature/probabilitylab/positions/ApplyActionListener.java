package feature.probabilitylab.positions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the grouping chosen in a group-by header to its positions view.
 */
class ApplyActionListener implements ActionListener {
    final GroupByHeader header;
    final PositionsView view;

    ApplyActionListener(GroupByHeader header, PositionsView view) {
        this.header = header;
        this.view = view;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        GroupByHeader.applySelection(header);
    }
}
