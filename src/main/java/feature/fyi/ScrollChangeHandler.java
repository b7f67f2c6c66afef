package feature.fyi;

import javax.swing.BoundedRangeModel;
import javax.swing.JProgressBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Asks for more notifications when the list is scrolled to its end, and shows the progress bar
 * meanwhile.
 */
class ScrollChangeHandler implements ChangeListener {
    final FyiSidecar sidecar;

    ScrollChangeHandler(FyiSidecar sidecar) {
        this.sidecar = sidecar;
    }

    @Override
    public void stateChanged(ChangeEvent e) {
        BoundedRangeModel model = (BoundedRangeModel) e.getSource();
        if (model.getValueIsAdjusting() || model.getValue() + model.getExtent() < model.getMaximum()) {
            return;
        }
        JProgressBar progressBar = FyiSidecar.getProgressBar(sidecar);
        if (progressBar != null && !progressBar.isVisible() && FyiManager.getInstance().isEnabled()) {
            progressBar.setVisible(true);
            FyiManager.getInstance().refreshNotifications();
        }
    }
}
