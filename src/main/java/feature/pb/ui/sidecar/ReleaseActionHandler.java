/*
 * Refreshes the weight slider panel's sliders whenever a mouse button is released over the
 * component this listener is attached to.
 */
package feature.pb.ui.sidecar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ReleaseActionHandler
extends MouseAdapter {
    final WeightSliderPanel sliderPanel;

    ReleaseActionHandler(WeightSliderPanel weightSliderPanel) {
        this.sliderPanel = weightSliderPanel;
    }

    @Override
    public void mouseReleased(MouseEvent mouseEvent) {
        this.sliderPanel.refreshSliders();
    }

}
