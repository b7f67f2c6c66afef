/*
 * On any action event, expands the owner sidecar's preview section inside its zippy group, reading
 * both from the owner through static accessors.
 */
package feature.pb.ui.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpandPreviewListener implements ActionListener {

    final BacktestingOrderSidecar owner;

    ExpandPreviewListener(BacktestingOrderSidecar owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        BacktestingOrderSidecar.getZippyGroup(this.owner).expand(BacktestingOrderSidecar.getPreviewZippy(this.owner));
    }
}
