/*
 * Toggles a group row open or closed when the frame's table gets a single left click in model
 * column 0, then rebuilds the frame's visible rows so that children appear or vanish.
 */
package feature.awaypta;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class AwayPtaClickListener extends MouseAdapter {

    final AwayPtaFrame frame;

    AwayPtaClickListener( AwayPtaFrame frame) {
        this.frame= frame;
    }

    @Override public void mouseClicked(MouseEvent event) {
        int guard= AwayPtaFrame.guard;
        // holds the button flag, then the click count, then the clicked row
        int clickValue= SwingUtilities.isLeftMouseButton(event) ? 1 : 0;
        if (guard == 0) {
            if (clickValue == 0) { return; }
            clickValue= event.getClickCount();
        }
        if (guard == 0) {
            // Double clicks are ignored; only a click count of exactly one goes on to the row
            // lookup.
            if (clickValue != 1) { return; }
            clickValue= AwayPtaFrame.getTableOf( frame).rowAtPoint(event.getPoint());
        }
        int rowIndex= clickValue;
        // Converting to the model index keeps the toggle tied to the first model column even after
        // the columns are reordered.
        int toggleColumnIndex= AwayPtaFrame.getTableOf( frame).convertColumnIndexToModel(AwayPtaFrame.getTableOf( frame).columnAtPoint(event.getPoint()));
        if (toggleColumnIndex == 0) {
            AwayPtaRow row= AwayPtaFrame.getModelOf( frame).rowAt( rowIndex);

            if (guard == 0) {
                if (row == null) { return; }
                // Only COLLAPSED or EXPANDED rows toggle; NA rows such as AwayPtaOrderRow are
                // ignored.
                if (row.getExpandState() != AwayPtaRow.ExpandState.COLLAPSED && row.getExpandState() != AwayPtaRow.ExpandState.EXPANDED) { return; }
            }
            row.toggle();
            AwayPtaFrame.refreshRowsOf( frame);
        }
    }
}
